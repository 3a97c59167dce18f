package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemJoinedGroupBindingImpl extends RootOnlyBinding {
    public ItemJoinedGroupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
