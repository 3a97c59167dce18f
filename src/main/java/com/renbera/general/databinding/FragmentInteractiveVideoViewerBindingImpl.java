/*
 * The root view is itself the webView: root is cast to WebView, so a root of any other type throws
 * ClassCastException.
 */
package com.renbera.general.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

public class FragmentInteractiveVideoViewerBindingImpl extends FragmentInteractiveVideoViewerBinding {
    public FragmentInteractiveVideoViewerBindingImpl(DataBindingComponent component, View root) {
        super(component, root, (WebView) root);
    }
}
