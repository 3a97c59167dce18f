/*
 * Binding with nothing to bind: it keeps the root view and hands everything else to
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemAllGroupsBindingImpl extends NoVariablesBinding {
    public ItemAllGroupsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
