package com.renbera.general.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

public abstract class NavDrawerContentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView rightDrawer;

  protected NavDrawerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView rightDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightDrawer = rightDrawer;
  }

  @NonNull
  public static NavDrawerContentBinding bind(@NonNull View view) {
    return (NavDrawerContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nav_drawer_content);
  }
}
