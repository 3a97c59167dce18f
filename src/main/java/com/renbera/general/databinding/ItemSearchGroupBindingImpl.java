/*
 * A variable-free binding: the constructor passes component and root to NoVariablesBinding and
 * adds nothing else.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSearchGroupBindingImpl extends NoVariablesBinding {
    public ItemSearchGroupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
