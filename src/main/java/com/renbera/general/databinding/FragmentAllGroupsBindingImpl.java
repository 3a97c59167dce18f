package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAllGroupsBindingImpl extends RootOnlyBinding {
    public FragmentAllGroupsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
