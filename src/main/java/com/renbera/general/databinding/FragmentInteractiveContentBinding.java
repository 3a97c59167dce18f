package com.renbera.general.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInteractiveContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout submoduleList;

  protected FragmentInteractiveContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout submoduleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submoduleList = submoduleList;
  }
}
