/*
 * Wraps CommonPopup so the reader can build a popup fluently: create, then setLayout, then
 * setViewListener, each returning the same helper.
 */
package com.app.core.popup;

import android.content.Context;
import android.view.View;

import com.app.lib.window.CommonPopup;

/**
 * The layout popup of CommonPopup under the reader's names: setLayout and setViewListener.
 */
public class PopupHelper extends CommonPopup {
    public interface ViewListener {
        void onView(View view, PopupHelper helper);
    }

    public PopupHelper(Context context) {
        super(context);
    }

    public static PopupHelper create(Context context) {
        return new PopupHelper(context);
    }

    public PopupHelper setLayout(int layoutId) {
        setContentView(layoutId);
        return this;
    }

    public PopupHelper setViewListener(ViewListener listener) {
        // Adapts CommonPopup's listener by passing this helper instead of the popup argument, so
        // the caller's callback gets the PopupHelper type.
        setOnViewListener((view, popup) -> listener.onView(view, this));
        return this;
    }
}
