package com.bb.aa.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that inflates its layout when shown, lets the caller bind the inflated views, and drops
 * down from an anchor. It closes on a tap outside.
 */
public class ActionPopup extends PopupWindow {

    public interface OnBindListener {
        void onBind(View contentView, ActionPopup popupWindow);
    }

    public final Context context;
    public int layoutResId;
    public OnBindListener onBindListener;

    public ActionPopup(Context context) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public static ActionPopup create(Context context) {
        return new ActionPopup(context);
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setOnBindListener(OnBindListener onBindListener) {
        this.onBindListener = onBindListener;
    }

    public void show(View anchor, int xOffset, int yOffset) {
        View contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(contentView);
        if (onBindListener != null) {
            onBindListener.onBind(contentView, this);
        }
        showAsDropDown(anchor, xOffset, yOffset);
    }
}
