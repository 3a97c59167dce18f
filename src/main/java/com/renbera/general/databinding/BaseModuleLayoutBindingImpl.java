package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BaseModuleLayoutBindingImpl extends RootOnlyBinding {
    public BaseModuleLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
