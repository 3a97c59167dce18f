/*
 * Binding for a variable-free layout; the constructor forwards the component and root and adds no
 * views or state.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VideoFeedTableHeaderBindingImpl extends NoVariablesBinding {
    public VideoFeedTableHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
