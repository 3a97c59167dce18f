/*
 * Binding for this header layout that hands component and root to NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HeaderWithMenuBindingImpl extends NoVariablesBinding {
    public HeaderWithMenuBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
