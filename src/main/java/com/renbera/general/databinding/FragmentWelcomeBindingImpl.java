package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWelcomeBindingImpl extends RootOnlyBinding {
    public FragmentWelcomeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
