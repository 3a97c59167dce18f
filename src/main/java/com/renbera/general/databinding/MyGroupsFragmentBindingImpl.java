/*
 * Variable-free binding whose constructor hands the component and root view to NoVariablesBinding
 * and does nothing more.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MyGroupsFragmentBindingImpl extends NoVariablesBinding {
    public MyGroupsFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
