/*
 * Binding for this layout that adds nothing beyond NoVariablesBinding's component and root view.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFactspayBindingImpl extends NoVariablesBinding {
    public ActivityFactspayBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
