/*
 * Holds a toast's settings until show turns them into a platform Toast. The settings come from
 * makeText, or from the constructor and the setters. gravity stays -1 until setGravity is called,
 * and -1 keeps the platform's default placement.
 */
package com.bb.aa.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Collects a toast's text, view, gravity and duration. show builds the Toast and hands it to the
 * callback when one is set; without a callback the toast is shown directly.
 */
public class CustomToast {
    public final Context context;
    public CharSequence text;
    public int duration;
    public View view;
    public int gravity = -1;
    public int xOffset;
    public int yOffset;
    public ToastCallback callback;

    public CustomToast(Context context) {
        this.context = context;
    }

    public static CustomToast makeText(Context context, CharSequence text, int duration) {
        CustomToast toast = new CustomToast(context);
        toast.text = text;
        toast.duration = duration;
        return toast;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCallback(ToastCallback callback) {
        this.callback = callback;
    }

    public void show() {
        Toast toast;
        // A set view takes precedence and text is ignored. Without a view, makeText builds the
        // toast from text and duration.
        if (view != null) {
            toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(context, text, duration);
        }
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        if (callback != null) {
            // The callback gets the toast unshown; showing it is then up to the callback.
            callback.onToastCreated(toast);
        } else {
            toast.show();
        }
    }
}
