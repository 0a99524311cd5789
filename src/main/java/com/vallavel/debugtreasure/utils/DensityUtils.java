package com.vallavel.debugtreasure.utils;

import android.content.res.Resources;

/**
 * dp to px with the screen density, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
