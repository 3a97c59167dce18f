/*
 * Binding for this fragment layout that passes its component and root view to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGroupsTabHostBindingImpl extends NoVariablesBinding {
    public FragmentGroupsTabHostBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
