// Stand-in for Android-PickerView's OnOptionsSelectListener, which no registry serves: only the
// members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen index of each wheel when the user submits; a level with no wheel reports 0.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
