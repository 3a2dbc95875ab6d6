/*
 * Shows toasts with the app's custom layout at the bottom, offset by DisplayUtils.dpToPx(100), and
 * suppresses a repeat of the same text within duplicateToastInterval ms. The static lastToastText
 * and lastShowToastTime are updated only after a toast is actually shown. Every public show method
 * ends in showToastInternal: showToast and showLongToast use the long duration, and the others use
 * the short one. Overloads without a context pass BaseApp's instance.
 */
package com.bb.aa.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bb.aa.toast.CustomToast;
import com.bb.aa.toast.ToastCallback;
import com.alderio.common.R;
import com.evtator.common.base.BaseApp;

public class ToastUtils {

    public static CharSequence lastToastText = null;
    public static long lastShowToastTime = 0L;
    // 设置重复toast时间间隔，默认2.4秒
    public static long duplicateToastInterval = 2400;

    /**
     * Null messages are ignored. A suppressed repeat does not refresh the timestamp, so the same
     * text can appear again once 2.4 s have passed since it was last displayed.
     */
    public static void showToastInternal(final Context context, final CharSequence msg,
                                         final boolean shortDuration) {
        if (msg == null) {
            return;
        }
        // 检查是否是重复的toast，重复的不显示
        if (!TextUtils.isEmpty(lastToastText) && lastToastText.equals(msg)
                && (System.currentTimeMillis() - lastShowToastTime) < duplicateToastInterval) {
            return;
        }
        // The layout is inflated from the caller's context, while both toasts are created with the
        // application instance.
        View toastView =
                LayoutInflater.from(context).inflate(R.layout.toast, null, false);
        toastView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        TextView view = toastView.findViewById(R.id.toast_content);
        view.setText(msg);
        final CustomToast toast = CustomToast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(100.0F));
        toast.setView(toastView);
        toast.setDuration(shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        // When CustomToast reports a created Toast, this builds and shows a separate platform
        // Toast with the same view, gravity and duration.
        toast.setCallback(new ToastCallback() {
            @Override
            public void onToastCreated(Toast newToast) {
                final Toast newToastBt = new Toast(BaseApp.getInstance());
                newToastBt.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(100.0F));
                newToastBt.setView(toastView);
                newToastBt.setDuration(shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                newToastBt.show();
            }
        });
        toast.show();
        lastToastText = msg;
        lastShowToastTime = System.currentTimeMillis();
    }


    public static void showToastWithContext(Context context, CharSequence msg) {
        showToastInternal(context, msg, false);
    }

    public static void showToast(CharSequence msg) {
        showToastWithContext(BaseApp.getInstance(), msg);
    }

    public static void showShortToastWithContext(Context context, CharSequence msg) {
        showToastInternal(context, msg, true);
    }

    public static void showShortToast(CharSequence msg) {
        showShortToastWithContext(BaseApp.getInstance(), msg);
    }

    public static void show(CharSequence msg) {
        showShortToast(msg);
    }

    /**
     * Resolves the string resource through the application instance, then shows it with the short
     * duration.
     */
    public static void show(int resId) {
        showShortToast(BaseApp.getInstance().getString(resId));
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showText(CharSequence msg) {
        showShortToast(msg);
    }

    public static void showShortMessage(CharSequence msg) {
        showShortToast(msg);
    }

    public static void showLongToast(CharSequence msg) {
        showToast(msg);
    }
}
