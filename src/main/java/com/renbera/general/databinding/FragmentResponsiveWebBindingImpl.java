/*
 * Binding for this fragment layout that only passes component and root view to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentResponsiveWebBindingImpl extends NoVariablesBinding {
    public FragmentResponsiveWebBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
