/*
 * Binding for this layout whose constructor forwards component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityOnboardingBindingImpl extends NoVariablesBinding {
    public ActivityOnboardingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
