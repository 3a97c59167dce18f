/*
 * Binding for this fragment layout; component and root go unchanged to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHeaderBindingImpl extends NoVariablesBinding {
    public FragmentHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
