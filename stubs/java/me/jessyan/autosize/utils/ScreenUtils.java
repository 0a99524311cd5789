// Stand-in for AndroidAutoSize's ScreenUtils, which no registry serves: only the members this app
// calls.
package me.jessyan.autosize.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Screen measurements in pixels.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * {width, height} of the display area the activity gets (the screen less any navigation bar
     * that takes space of its own).
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Height of the navigation bar: the part of the real screen height that the activity's display
     * area leaves out. 0 when the bar does not take any height.
     */
    public static int getHeightOfNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return real.heightPixels - usable.heightPixels;
    }

    /**
     * Height of the status bar from the system's own dimension, 0 if the system has none.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
