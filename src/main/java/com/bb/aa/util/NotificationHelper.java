/*
 * Wraps a Context to create a notification channel and to build notifications from settings kept
 * in public fields. The constructor stores the channel id and name, then registers the channel on
 * Android O and later. Callers adjust fields directly or through chainable setters, then call
 * build or buildNotification. That call picks the channel-aware compat builder on O+ or the legacy
 * builder below it, and ORs any extra flags into the result. Static helpers check whether
 * notifications or a channel are enabled and open the matching system settings screen.
 */
package com.bb.aa.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.RemoteViews;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;


public class NotificationHelper extends ContextWrapper
{
    /**
     * The constructor overwrites both; createChannel and the builders read them.
     */
    public String channelId = "default";
    public String channelName = "Default_Channel";
    public boolean alertOnce = false;
    public RemoteViews contentView = null;
    public PendingIntent contentIntent = null;
    public String subText = "";
    /**
     * Passed straight to setPriority; 0 is the default priority.
     */
    public int priority = 0;
    public boolean ongoing = false;
    /**
     * Measured in milliseconds; 0 means no timeout is set on the builder. A color of 0 and an
     * empty subText are likewise skipped.
     */
    public long timeout = 0;
    public Uri sound = null;
    public int color = 0;
    public NotificationCompat.Style style;
    public long[] vibratePattern = null;
    /**
     * Each entry is OR-ed into Notification.flags after building; null or empty adds nothing.
     */
    public int[] flags;

    /**
     * Fetched lazily by getNotificationManager; read it through that method rather than the field.
     */
    public NotificationManager notificationManager;

    /**
     * importance is a NotificationManager importance level used only for the channel. sound and
     * vibration also apply only to the channel, so below O they are ignored.
     */
    public NotificationHelper(Context context, Uri sound, String channelId, String channelName, boolean vibration, int importance) {
        super(context);

        this.channelId = channelId;
        this.channelName = channelName;

        // Channel id and name must be assigned before this call, since createChannel reads them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.createChannel(sound, vibration, importance);
        }
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Tells you if this app's notification channel is enabled
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // A channel that does not exist yet counts as enabled, as does any device below O. Only
        // IMPORTANCE_NONE, the blocked state, reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                return true;
            }
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    /**
     * On O+ opens the per-channel settings screen; older versions fall back to the app-wide
     * notification settings.
     */
    public static void openChannelSettings(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            context.startActivity(intent);
        } else {
            openAppNotificationSettings(context);
        }
    }

    /**
     * NEW_TASK lets this start from a non-Activity context. O+ uses the app notification settings
     * screen, while Lollipop through 7.1 and KitKat open the app details page via a package URI.
     */
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        context.startActivity(intent);
    }

    /**
     * Any exception from the manager is swallowed, so a failed cancel is silent.
     */
    public void cancelNotification(int id) {
        try {
            getNotificationManager().cancel(id);
        } catch (Exception e) {
        }
    }

    /**
     * Only valid on O+, and the constructor guards the call. The same vibration flag drives both
     * lights and vibration. Once a channel is registered, the system keeps its sound, vibration
     * and lights, so later calls with the same channelId but different arguments do not change an
     * existing channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel(Uri soundUri, boolean vibration, int importance) {

        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

        notificationChannel.canBypassDnd();

        //Enabling lights for the channel
        notificationChannel.enableLights(vibration);

        //Setting Lockscreen Visibility
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);			// Visibility of the channel at lockscreen

        //Support for setting the Light Color
        notificationChannel.setLightColor(Color.RED);

        //Support for Vibration
        notificationChannel.enableVibration(vibration);
        if (vibration) {
            notificationChannel.getAudioAttributes();
        }
        if (soundUri != null) {
            // Reuses the channel's current audio attributes so only the sound URI changes.
            notificationChannel.setSound(soundUri, notificationChannel.getAudioAttributes());
        }

        notificationChannel.getGroup();

        //Override Do not disturb when channel notifications arrive
        notificationChannel.setBypassDnd(true);

        if (vibration) {
            notificationChannel.canShowBadge();
            // Delay-first pattern in milliseconds: wait 500, vibrate 1000, pause 500, vibrate
            // 1000, pause 500, vibrate 1000.
            long[] vibrationPattern = new long[] { 500, 1000, 500, 1000, 500, 1000 };
            notificationChannel.setVibrationPattern(vibrationPattern);
            notificationChannel.shouldShowLights();
        }

        //Register channel with the notification manager
        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    /**
     * Used on O+; applies the fields to a channel-aware builder and skips each optional one left
     * at null, 0 or empty. Auto-cancel is always on, so tapping the notification dismisses it.
     */
    public final NotificationCompat.Builder buildCompatBuilder(CharSequence title, CharSequence body, int icon, Bitmap largeIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);

        //Set the required parameters
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setSmallIcon(icon);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        builder.setOnlyAlertOnce(this.alertOnce);
        builder.setPriority(this.priority);
        builder.setOngoing(this.ongoing);
        builder.setAutoCancel(true);

        if (this.contentView != null) {
            builder.setContent(contentView);
        }

        if (this.contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        if (this.subText != null && this.subText.length() > 0) {
            builder.setSubText(this.subText);
        }

        if (this.timeout != 0) {
            builder.setTimeoutAfter(this.timeout);
        }

        if (this.sound != null) {
            builder.setSound(this.sound);
        }

        if (this.color != 0) {
            builder.setColor(this.color);
        }

        if (this.style != null) {
            builder.setStyle(this.style);
        }

        if (this.vibratePattern != null) {
            builder.setVibrate(this.vibratePattern);
        }

        return builder;
    }

    /**
     * Caches the system service on first use; later calls return the same object.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }

    /**
     * Passes no extra style, so only the style field, if set, is applied.
     */
    public Notification build(CharSequence contentTitle, CharSequence contentText, int icon,
            Bitmap largeIcon, NotificationCompat.Action action) {
        return buildNotification(contentTitle, contentText, icon, largeIcon, action, null);
    }

    /**
     * The style argument is set after the builder has applied the style field, so it wins when
     * both are given. action is added as a single button. For example, flags
     * {Notification.FLAG_NO_CLEAR, Notification.FLAG_INSISTENT} leaves the built notification with
     * both bits set on top of whatever the builder set.
     */
    public Notification buildNotification(CharSequence contentTitle, CharSequence contentText, int icon,
            Bitmap largeIcon, NotificationCompat.Action action, NotificationCompat.Style style) {
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Get the notification from the custom compat builder
            NotificationCompat.Builder builder = buildCompatBuilder(contentTitle, contentText, icon, largeIcon);
            if (action != null) {
                builder.addAction(action);
            }

            if (style != null) {
                builder.setStyle(style);
            }
            notification = builder.build();
        } else {
            //Get the notification from the legacy builder
            NotificationCompat.Builder builder = buildLegacyBuilder(contentTitle, contentText, icon, largeIcon);
            if (action != null) {
                builder.addAction(action);
            }
            if (style != null) {
                builder.setStyle(style);
            }
            notification = builder.build();
        }

        if (this.flags != null && this.flags.length > 0) {
            for (int i = 0; i < this.flags.length; i++) {
                notification.flags |= this.flags[i];
            }
        }

        return notification;
    }

    /**
     * buildNotification calls this only below O, where the channel-less constructor is used; when
     * called directly on O+, it attaches channelId. It mirrors buildCompatBuilder's field
     * handling.
     */
    public final NotificationCompat.Builder buildLegacyBuilder(CharSequence contentTitle, CharSequence contentText, int icon,
            Bitmap largeIcon) {

        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            // Overwritten by this.priority a few steps later.
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }

        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setSmallIcon(icon);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        builder.setPriority(this.priority);
        builder.setOngoing(this.ongoing);
        builder.setOnlyAlertOnce(this.alertOnce);

        if (this.contentView != null) {
            builder.setContent(this.contentView);
        }

        if (this.contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (this.subText != null && this.subText.length() > 0) {
            builder.setSubText(this.subText);
        }

        if (this.timeout != 0) {
            builder.setTimeoutAfter(this.timeout);
        }

        if (this.sound != null) {
            builder.setSound(this.sound);
        }

        if (this.vibratePattern != null) {
            builder.setVibrate(this.vibratePattern);
        }

        if (this.color != 0) {
            builder.setColor(this.color);
        }
        if (this.style != null) {
            builder.setStyle(this.style);
        }
        builder.setAutoCancel(true);

        return builder;
    }
    
    /**
     * Setters return this for chaining; fields without a setter, such as ongoing, timeout, color,
     * contentView and flags, are assigned directly.
     */
    public NotificationHelper setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }
    
    public NotificationHelper setAlertOnce(boolean alertOnce) {
        this.alertOnce = alertOnce;
        return this;
    }
    
    public NotificationHelper setPriority(int priority) {
        this.priority = priority;
        return this;
    }
    
    public NotificationHelper setSound(Uri sound) {
        this.sound = sound;
        return this;
    }
    
    public NotificationHelper setStyle(NotificationCompat.Style style) {
        this.style = style;
        return this;
    }
    
    public NotificationHelper setSubText(String subText) {
        this.subText = subText;
        return this;
    }
    
    public NotificationHelper setVibratePattern(long[] vibratePattern) {
        this.vibratePattern = vibratePattern;
        return this;
    }

}
