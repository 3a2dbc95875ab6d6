package com.bb.aa.popup;

/**
 * Callback interface for string selection with index
 */
public interface IndexedStringCallback {
    /**
     * Called when an item is selected
     * 
     * @param index The index of the selected item
     * @param value The string value of the selected item
     */
    void onItemSelected(int index, String value);
}
