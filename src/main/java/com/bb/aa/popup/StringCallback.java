package com.bb.aa.popup;

/**
 * Callback interface for string results
 */
public interface StringCallback {
    /**
     * Called with the result value
     * 
     * @param value The string result
     */
    void onResult(String value);
}
