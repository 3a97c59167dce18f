/*
 * An abstract binding that adds webView, a WebView chosen by the subclass, to what
 * NoVariablesBinding holds.
 */
package com.renbera.general.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentInteractiveVideoViewerBinding extends NoVariablesBinding {
    /**
     * Set once in the constructor, and callers may rely on it being non-null.
     */
    @NonNull
    public final WebView webView;

    protected FragmentInteractiveVideoViewerBinding(DataBindingComponent component, View root, WebView webView) {
        super(component, root);
        this.webView = webView;
    }
}
