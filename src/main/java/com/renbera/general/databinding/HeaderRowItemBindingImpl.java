/*
 * Binding for this row layout; the constructor only forwards component and root.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HeaderRowItemBindingImpl extends NoVariablesBinding {
    public HeaderRowItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
