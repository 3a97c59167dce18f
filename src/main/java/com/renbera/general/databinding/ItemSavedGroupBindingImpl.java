/*
 * Holds the inflated root of a layout without variables; all binding behaviour comes from
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSavedGroupBindingImpl extends NoVariablesBinding {
    public ItemSavedGroupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
