/*
 * Binding for this fragment layout whose constructor forwards component and root to
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWelcomeActionBindingImpl extends NoVariablesBinding {
    public FragmentWelcomeActionBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
