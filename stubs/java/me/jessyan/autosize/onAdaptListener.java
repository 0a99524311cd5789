// Stand-in for AndroidAutoSize's onAdaptListener, which no registry serves: only the members this
// app calls.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Told before and after a screen is adapted to the design size.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
