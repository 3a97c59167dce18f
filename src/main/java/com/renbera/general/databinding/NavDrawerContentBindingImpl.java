/*
 * Concrete drawer binding: it finds right_drawer under the root once, at construction, and hands
 * it to the base class as a fixed field.
 */
package com.renbera.general.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingComponent;

import com.renbera.general.R;

public class NavDrawerContentBindingImpl extends NavDrawerContentBinding {
    public NavDrawerContentBindingImpl(DataBindingComponent component, View root) {
        super(component, root, (ExpandableListView) root.findViewById(R.id.right_drawer));
    }
}
