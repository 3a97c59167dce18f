/*
 * Binding for this fragment layout that forwards its component and root view to
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCourseDetailBindingImpl extends NoVariablesBinding {
    public FragmentCourseDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
