package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VideoFeedTableHeaderBindingImpl extends RootOnlyBinding {
    public VideoFeedTableHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
