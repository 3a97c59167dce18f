package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityResponsiveWebBindingImpl extends RootOnlyBinding {
    public ActivityResponsiveWebBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
