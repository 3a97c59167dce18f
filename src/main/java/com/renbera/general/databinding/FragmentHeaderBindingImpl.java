package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHeaderBindingImpl extends RootOnlyBinding {
    public FragmentHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
