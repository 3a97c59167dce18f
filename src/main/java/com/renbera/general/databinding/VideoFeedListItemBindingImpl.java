/*
 * Binding with nothing to bind, built by passing its component and root view to
 * NoVariablesBinding.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VideoFeedListItemBindingImpl extends NoVariablesBinding {
    public VideoFeedListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
