/*
 * Binding for this fragment layout; it adds nothing beyond forwarding component and root view to
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentClassAnnouncementDetailBindingImpl extends NoVariablesBinding {
    public FragmentClassAnnouncementDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
