/*
 * Builds toasts whose view, below API 30, is an inflated layout with a tinted frame background and
 * a text colour taken from the day or night colour resources, chosen by the night-mode preference.
 * From API 30 on, the plain Toast.makeText toast is returned unchanged. show uses the application
 * context from Utils.getApp with the short duration.
 */
package com.bb.aa.ng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.ColorUtils;
import com.blankj.utilcode.util.Utils;
import com.garvalix.labs.androidquran.R;

public class ToastHelper {

    public static Drawable createToastBackground(Context context, boolean isNightMode) {
        // The frame drawable is wrapped so DrawableCompat can tint it with the day or night
        // background colour.
        Drawable background = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.toast_frame));
        DrawableCompat.setTint(background, getToastBackgroundColor(context, isNightMode));
        return background;
    }

    public static View createToastView(Context context, CharSequence text) {
        // Inflated with a null parent, so layout params from the layout's root element are not
        // applied.
        @SuppressLint("InflateParams") View layout = LayoutInflater.from(context).inflate(R.layout.quran_toast, null, false);

        // Night mode is read once here and used for both the background tint and the text colour.
        boolean isNightMode = AppPreferences.getInstance(context).isNightMode();
        Drawable toastBackground = createToastBackground(context, isNightMode);
        if (Build.VERSION.SDK_INT >= 16) {
            layout.setBackground(toastBackground);
        } else {
            //noinspection deprecation
            layout.setBackgroundDrawable(toastBackground);
        }

        // set the text in the view
        TextView tv = layout.findViewById(R.id.message);
        // Text colour and content are set on the message view of the inflated layout.
        tv.setTextColor(getToastTextColor(context, isNightMode));
        tv.setText(text);

        return layout;
    }

    public static int getToastBackgroundColor(Context context, boolean isNightMode) {
        return isNightMode ? ColorUtils.getColor(context, R.color.toast_background_color_night) :
                ColorUtils.getColor(context, R.color.toast_background_color);
    }

    public static int getToastTextColor(Context context, boolean isNightMode) {
        return isNightMode ? ColorUtils.getColor(context, R.color.toast_text_color_night) :
                ColorUtils.getColor(context, R.color.toast_text_color);
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resourceId, int duration) {
        return makeToast(context, context.getString(resourceId), duration);
    }

    @SuppressLint("ShowToast")
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // makeText already holds the text, so from API 30 the system-styled toast shows the same
        // message.
        Toast toast = Toast.makeText(context, text, duration);
        // The custom toast view is only applied below API 30
        if (Build.VERSION.SDK_INT < 30) {
            toast.setView(createToastView(context, text));
        }
        return toast;
    }

    /**
     * Shows the text in a short toast on the application context.
     */
    public static void show(CharSequence text) {
        // Uses the application context, so callers need no context of their own; the toast is
        // built and shown in one call.
        makeToast(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
