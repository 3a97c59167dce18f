/*
 * Wraps the root view of a layout that has no variables, relying entirely on NoVariablesBinding
 * for binding behaviour.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemSchoolAnnouncementBindingImpl extends NoVariablesBinding {
    public ListItemSchoolAnnouncementBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
