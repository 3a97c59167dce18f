/*
 * Binding for this layout; the constructor only forwards component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFactsAuthBindingImpl extends NoVariablesBinding {
    public ActivityFactsAuthBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
