package com.renbera.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fits an activity's layout to the part of the window that the soft keyboard leaves visible, where
 * adjustResize alone does not (full-screen windows): while the keyboard is up the layout is as tall
 * as the window's visible frame, and once it is down as tall as the whole window again.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        new AndroidBug5497Workaround(contentFrame.getChildAt(0));
    }

    private final View layout;
    private final Rect visibleFrame = new Rect();
    private int fittedVisibleHeight;

    private AndroidBug5497Workaround(View layout) {
        this.layout = layout;
        layout.getViewTreeObserver().addOnGlobalLayoutListener(this::fitToVisibleFrame);
    }

    /** Runs after every layout pass; changes the layout's height only when the visible frame changed. */
    private void fitToVisibleFrame() {
        layout.getWindowVisibleDisplayFrame(visibleFrame);
        int visibleHeight = visibleFrame.height();
        if (visibleHeight == fittedVisibleHeight) {
            return;
        }
        fittedVisibleHeight = visibleHeight;
        int windowHeight = layout.getRootView().getHeight();
        // Only the keyboard hides over a quarter of the window; bars and cut-outs hide less.
        boolean keyboardUp = windowHeight - visibleHeight > windowHeight / 4;
        layout.getLayoutParams().height = keyboardUp ? visibleHeight : windowHeight;
        layout.requestLayout();
    }
}
