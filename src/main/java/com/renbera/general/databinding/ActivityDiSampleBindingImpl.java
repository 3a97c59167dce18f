/*
 * Binding for this layout that hands its component and root straight to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDiSampleBindingImpl extends NoVariablesBinding {
    public ActivityDiSampleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
