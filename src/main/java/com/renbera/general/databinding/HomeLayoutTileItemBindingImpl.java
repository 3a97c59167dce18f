/*
 * Binding for a layout with no variables; the constructor only passes its component and root view
 * on to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HomeLayoutTileItemBindingImpl extends NoVariablesBinding {
    public HomeLayoutTileItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
