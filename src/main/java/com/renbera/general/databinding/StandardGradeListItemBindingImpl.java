/*
 * Carries the root of a layout that has no variables or expressions; NoVariablesBinding supplies
 * all the binding behaviour.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StandardGradeListItemBindingImpl extends NoVariablesBinding {
    public StandardGradeListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
