package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarEventBindingImpl extends RootOnlyBinding {
    public CalendarEventBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
