/*
 * Shows and hides the soft keyboard through InputMethodManager. Hiding is tied to a view's window
 * token, and showing targets a given EditText with forced flags.
 */
package com.bb.aa.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(EditText focusEditText, Activity activity) {
        // Returns silently if either argument is null; flag 0 hides the keyboard without any extra
        // condition.
        if (null == focusEditText || null == activity) {
            return;
        }
        // 隐藏软键盘
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(focusEditText.getWindowToken(), 0);
    }

    /**
     * Hides the soft keyboard shown for the view's window.
     */
    public static void hideKeyboard(View view) {
        // The view's context and window token identify which window's keyboard to hide, so the
        // view should be attached.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 强制显示软键盘
     */
    public static void showKeyboard(EditText focusEditText, Context context) {
        // Only a null EditText is guarded; context must be non-null.
        if (null == focusEditText) {
            return;
        }
        //自动弹出键盘
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(focusEditText, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
