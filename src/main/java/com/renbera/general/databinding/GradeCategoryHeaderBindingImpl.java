/*
 * Binding for this header layout that forwards component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GradeCategoryHeaderBindingImpl extends NoVariablesBinding {
    public GradeCategoryHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
