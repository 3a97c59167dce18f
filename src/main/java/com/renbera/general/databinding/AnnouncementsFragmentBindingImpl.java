/*
 * Binding for this fragment layout; it forwards component and root view to NoVariablesBinding
 * unchanged.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AnnouncementsFragmentBindingImpl extends NoVariablesBinding {
    public AnnouncementsFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
