/*
 * Chained setters store a layout id and a listener, and the three-argument showAsDropDown override
 * inflates the layout once and hands the view to the listener. The constructor fixes full width,
 * wrap height, focus and outside-touch dismissal. Inflation happens only in that override.
 */
package com.app.lib.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout id. The layout is inflated when the popup is first shown, and
 * the view listener then binds its views.
 */
public class CommonPopup extends PopupWindow {
    public interface OnViewListener {
        void onView(View view, CommonPopup popup);
    }

    public final Context context;
    public int layoutId;
    public OnViewListener onViewListener;

    public CommonPopup(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A focusable, outside-touchable popup with a non-null transparent background is dismissed
        // by a touch outside it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static PopupWindow create(Context context) {
        return new CommonPopup(context);
    }

    /**
     * This int overload only records the id, while PopupWindow's own setContentView(View) still
     * sets the actual content.
     */
    public CommonPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Inflation runs once: after setContentView(view) the content is non-null, so later shows
        // reuse the same view and the listener is not called again. A layoutId of 0 skips
        // inflation.
        if (getContentView() == null && layoutId != 0) {
            // A null parent is used because the popup sizes the view through the width and height
            // set in the constructor.
            View view = LayoutInflater.from(context).inflate(layoutId, null, false);
            setContentView(view);
            if (onViewListener != null) {
                onViewListener.onView(view, this);
            }
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
