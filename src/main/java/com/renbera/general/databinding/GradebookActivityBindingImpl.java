/*
 * Binding for this layout that only passes its component and root onward.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GradebookActivityBindingImpl extends NoVariablesBinding {
    public GradebookActivityBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
