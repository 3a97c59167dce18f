/*
 * Binding for a variable-free layout; construction only forwards the component and inflated root
 * to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemJoinedGroupBindingImpl extends NoVariablesBinding {
    public ItemJoinedGroupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
