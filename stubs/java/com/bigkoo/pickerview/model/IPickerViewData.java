// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.model.IPickerViewData (library not served).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    /** The text shown for this item in the picker. */
    String getPickerViewText();
}
