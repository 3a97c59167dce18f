/*
 * Binding for this fragment layout; it forwards component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAllGroupsBindingImpl extends NoVariablesBinding {
    public FragmentAllGroupsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
