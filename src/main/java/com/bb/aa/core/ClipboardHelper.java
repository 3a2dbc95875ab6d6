/*
 * Copies a piece of text to the system clipboard and shows a short confirmation toast. The
 * constructor takes a SuraNameFormatter but stores nothing, so callers use the static method
 * without an instance.
 */
package com.bb.aa.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.app.core.data.SuraNameFormatter;
import com.bb.aa.ng.ToastHelper;
import com.garvalix.labs.androidquran.R;

public class ClipboardHelper {
    public ClipboardHelper(SuraNameFormatter parm) {
    }

    public static void copyToClipboard(Activity activity, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the app name, and the toast is shown only after setPrimaryClip
        // returns.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), text));
        ToastHelper.makeToast(activity, activity.getString(R.string.ayah_copied_popup), Toast.LENGTH_SHORT).show();

    }
}
