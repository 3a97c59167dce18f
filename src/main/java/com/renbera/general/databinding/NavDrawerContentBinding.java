/*
 * Adds the drawer's ExpandableListView to a binding with no variables. The field is filled once by
 * the constructor, and NavDrawerContentBindingImpl looks the view up by id. The static bind wraps
 * a view that was already inflated from nav_drawer_content.
 */
package com.renbera.general.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.renbera.general.R;

public abstract class NavDrawerContentBinding extends NoVariablesBinding {
    @NonNull
    public final ExpandableListView rightDrawer;

    protected NavDrawerContentBinding(DataBindingComponent component, View root, ExpandableListView rightDrawer) {
        super(component, root);
        this.rightDrawer = rightDrawer;
    }

    @NonNull
    public static NavDrawerContentBinding bind(@NonNull View view) {
        // Uses the default component, so a binding made here sees no custom DataBindingComponent.
        return (NavDrawerContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nav_drawer_content);
    }
}
