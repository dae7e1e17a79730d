// Stand-in for the Android-PickerView library (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.model;

/** An item that gives the text a picker shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
