/*
 * Binding for this fragment layout that hands component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGroupDetailBindingImpl extends NoVariablesBinding {
    public FragmentGroupDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
