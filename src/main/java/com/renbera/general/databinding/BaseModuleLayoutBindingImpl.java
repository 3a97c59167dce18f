/*
 * Binding for this layout that hands its component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BaseModuleLayoutBindingImpl extends NoVariablesBinding {
    public BaseModuleLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
