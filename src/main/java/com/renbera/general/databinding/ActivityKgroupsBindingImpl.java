/*
 * Binding for this layout that only forwards its component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityKgroupsBindingImpl extends NoVariablesBinding {
    public ActivityKgroupsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
