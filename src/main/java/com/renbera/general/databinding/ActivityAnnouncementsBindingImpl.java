/*
 * Binding for this layout; it only passes the component and root view to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAnnouncementsBindingImpl extends NoVariablesBinding {
    public ActivityAnnouncementsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
