// Stand-in for Android-PickerView's IPickerViewData, which no registry serves: only the members
// this app calls.
package com.contrarywind.interfaces;

/**
 * An item that tells the picker which text to show for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
