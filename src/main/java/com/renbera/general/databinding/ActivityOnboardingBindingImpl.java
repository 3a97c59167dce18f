package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityOnboardingBindingImpl extends RootOnlyBinding {
    public ActivityOnboardingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
