package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BlankItemBindingImpl extends RootOnlyBinding {
    public BlankItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
