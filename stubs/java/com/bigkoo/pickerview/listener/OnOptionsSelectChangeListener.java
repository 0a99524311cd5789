// Stand-in for Android-PickerView's OnOptionsSelectChangeListener, which no registry serves: only
// the members this app calls.
package com.bigkoo.pickerview.listener;

/**
 * Told the index of each wheel every time the user turns one of them.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
