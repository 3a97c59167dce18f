/*
 * Binding for this fragment layout whose constructor passes component and root view to
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCalendarGridBindingImpl extends NoVariablesBinding {
    public FragmentCalendarGridBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
