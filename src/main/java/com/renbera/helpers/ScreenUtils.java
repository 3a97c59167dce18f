package com.renbera.helpers;

import android.content.Context;

public class ScreenUtils {

    /** Density-independent pixels to pixels on this device's screen. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
