/*
 * Creates a low-importance notification channel on API 26 and later and does nothing on older
 * versions; the shared instance holds no state.
 */
package com.bb.aa.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelHelper {
    public static final NotificationChannelHelper instance = new NotificationChannelHelper();

    public final void createChannel(NotificationManager notificationManager, String channelId, String channelName) {
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        if (Build.VERSION.SDK_INT >= 26) { // Build.VERSION_CODES.O
            NotificationChannel notificationChannel = new NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW
            );

            // Skips creation when the id already exists, so the existing channel's name and
            // importance stay as they were.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
