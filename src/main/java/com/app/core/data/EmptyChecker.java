package com.app.core.data;

import android.text.TextUtils;

/**
 * Empty checks for the values read from stores and configs.
 */
public class EmptyChecker {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
