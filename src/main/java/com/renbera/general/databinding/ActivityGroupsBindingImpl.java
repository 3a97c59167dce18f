/*
 * Binding for this layout; component and root go unchanged to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGroupsBindingImpl extends NoVariablesBinding {
    public ActivityGroupsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
