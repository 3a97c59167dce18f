package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GradebookSchoolListItemBindingImpl extends RootOnlyBinding {
    public GradebookSchoolListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
