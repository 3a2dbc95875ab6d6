/*
 * Shows a long toast saying notifications are not enabled, but does nothing whenever
 * DateUtils.isRepeat2000ms returns true.
 */
package com.app.util;

import android.content.Context;

import com.bb.aa.util.DateUtils;
import com.bb.aa.util.ToastUtils;
import com.smart.religion.R;

public class NoticeHelper {

    public static void showNotice(Context context) {
        if (DateUtils.isRepeat2000ms()) {
            return;
        }
        ToastUtils.showLongToast(context.getString(R.string.notification_not_enabled));
    }

}
