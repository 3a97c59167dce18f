/*
 * Binding for this item layout; component and root go straight to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GradeCategoryItemBindingImpl extends NoVariablesBinding {
    public GradeCategoryItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
