/*
 * Binding with no variables; it exists only to carry the root view through NoVariablesBinding's
 * constructor.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListingHomeActivityBindingImpl extends NoVariablesBinding {
    public ListingHomeActivityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
