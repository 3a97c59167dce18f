/*
 * The root view is itself the submoduleList: root is cast to LinearLayout, so any other root type
 * throws ClassCastException.
 */
package com.renbera.general.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentInteractiveContentBindingImpl extends FragmentInteractiveContentBinding {
    public FragmentInteractiveContentBindingImpl(DataBindingComponent component, View root) {
        super(component, root, (LinearLayout) root);
    }
}
