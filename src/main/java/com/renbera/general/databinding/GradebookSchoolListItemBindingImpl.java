/*
 * Binding for this list item layout; it forwards component and root view to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GradebookSchoolListItemBindingImpl extends NoVariablesBinding {
    public GradebookSchoolListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
