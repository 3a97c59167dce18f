/*
 * Binding for this header layout that forwards component and root view to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarEventTableHeaderBindingImpl extends NoVariablesBinding {
    public CalendarEventTableHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
