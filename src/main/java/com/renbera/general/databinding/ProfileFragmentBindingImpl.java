/*
 * Binding for a layout without variables; it only forwards the component and root view to
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProfileFragmentBindingImpl extends NoVariablesBinding {
    public ProfileFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
