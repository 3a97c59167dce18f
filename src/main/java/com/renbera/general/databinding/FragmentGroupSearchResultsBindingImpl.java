/*
 * Binding for this fragment layout; the constructor forwards component and root view to
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGroupSearchResultsBindingImpl extends NoVariablesBinding {
    public FragmentGroupSearchResultsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
