/*
 * An abstract binding that adds submoduleList, a LinearLayout chosen by the subclass, to what
 * NoVariablesBinding holds.
 */
package com.renbera.general.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentInteractiveContentBinding extends NoVariablesBinding {
    /**
     * Set once in the constructor, and callers may rely on it being non-null.
     */
    @NonNull
    public final LinearLayout submoduleList;

    protected FragmentInteractiveContentBinding(DataBindingComponent component, View root, LinearLayout submoduleList) {
        super(component, root);
        this.submoduleList = submoduleList;
    }
}
