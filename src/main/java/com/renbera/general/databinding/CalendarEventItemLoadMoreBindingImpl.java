/*
 * Binding for this item layout; it passes its component and root view to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CalendarEventItemLoadMoreBindingImpl extends NoVariablesBinding {
    public CalendarEventItemLoadMoreBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
