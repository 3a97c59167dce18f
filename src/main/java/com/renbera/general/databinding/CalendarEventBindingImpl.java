/*
 * Binding for this layout; component and root go straight to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarEventBindingImpl extends NoVariablesBinding {
    public CalendarEventBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
