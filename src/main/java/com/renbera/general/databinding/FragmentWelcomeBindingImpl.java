/*
 * Binding for this fragment layout; it only hands component and root onward.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWelcomeBindingImpl extends NoVariablesBinding {
    public FragmentWelcomeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
