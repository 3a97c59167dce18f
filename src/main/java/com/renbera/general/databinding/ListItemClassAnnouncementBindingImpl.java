/*
 * Binding for a layout with no variables or expressions; it only wraps the root view via
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemClassAnnouncementBindingImpl extends NoVariablesBinding {
    public ListItemClassAnnouncementBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
