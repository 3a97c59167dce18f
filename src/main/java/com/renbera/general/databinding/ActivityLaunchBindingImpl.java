/*
 * Binding for this layout; it passes the component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLaunchBindingImpl extends NoVariablesBinding {
    public ActivityLaunchBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
