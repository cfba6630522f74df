// Stand-in for the com.bigkoo.pickerview library: an item that gives its own wheel text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
