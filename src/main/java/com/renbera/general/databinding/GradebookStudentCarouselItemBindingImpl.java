/*
 * Binding for this carousel item layout that passes component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GradebookStudentCarouselItemBindingImpl extends NoVariablesBinding {
    public GradebookStudentCarouselItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
