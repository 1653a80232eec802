package com.dalnora.pack.utils;

import android.content.Context;

/**
 * dp to pixels with the display density.
 */
public class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
