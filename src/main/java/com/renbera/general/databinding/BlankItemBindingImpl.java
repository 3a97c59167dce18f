/*
 * Binding for this item layout; the constructor only forwards component and root.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BlankItemBindingImpl extends NoVariablesBinding {
    public BlankItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
