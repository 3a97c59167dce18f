/*
 * Binding for this item layout that only forwards component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarEventItemBindingImpl extends NoVariablesBinding {
    public CalendarEventItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
