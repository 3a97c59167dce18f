package com.renbera.general.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGroupSearchResultsBindingImpl extends RootOnlyBinding {
    public FragmentGroupSearchResultsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
