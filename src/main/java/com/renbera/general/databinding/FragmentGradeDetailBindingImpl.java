/*
 * Binding for this fragment layout; it only passes component and root onward.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGradeDetailBindingImpl extends NoVariablesBinding {
    public FragmentGradeDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
