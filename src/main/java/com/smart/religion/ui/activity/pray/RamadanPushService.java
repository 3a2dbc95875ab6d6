/*
 * Shows a Ramadan reminder as a foreground notification, plays a sound and vibrates when the
 * service is started with a RamadanReminderItem. onStartCommand stores the item and calls
 * showReminder, which builds the tap intent for showReminderNotification. showReminderNotification
 * posts the notification, then calls playReminderSound, which goes through playSoundUri. The
 * reminder's priority string is mapped both to a channel importance and to a notification
 * priority. A start without an intent or extras stops the service.
 */
package com.smart.religion.ui.activity.pray;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;

import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.NotificationHelper;
import com.bb.aa.util.VolumeUtils;
import androidx.core.app.NotificationCompat;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.model.RamadanReminderType;
import com.smart.religion.ui.activity.start.StartActivity;
import com.smart.religion.ui.tools.alive.CancelRamadanNotificationReceiver;

import java.io.IOException;

public class RamadanPushService extends Service {

    /**
     * Set in onStartCommand before showReminder runs; the notification and sound methods all read
     * it.
     */
    public RamadanReminderItem reminderItem = null;
    /**
     * A fixed foreground id, so each new reminder replaces the previous one.
     */
    public int notificationId = 105;
    /**
     * Created on the first reminder, with its channel importance taken from that reminder's
     * priority. Later reminders reuse it unchanged.
     */
    public static NotificationHelper ramadanNotification;
    /**
     * Shared player. playSoundUri replaces it and stopPlayer releases it.
     */
    public static MediaPlayer ramadanPlayer;

    public static void stopPlayer() {
        if (ramadanPlayer == null) {
            return;
        }

        try {
            if (ramadanPlayer.isPlaying()) {
                ramadanPlayer.stop();
            }

            ramadanPlayer.release();
        } catch (Exception e) {
            LogUtils.logDebug("exception:" + e.getMessage());
        }
        // Cleared even when stop or release threw, so the next playback starts fresh.
        ramadanPlayer = null;
    }

    /**
     * 通知的优先级
     */
    public static int getNotifyImportance(String priority) {
        // Maps the priority string to a notification priority: "1" gives 1, "2" or empty/null
        // gives 0, "3" gives -1, and any other text gives 3.
        if (DeviceUtils.isEmptyOrNull(priority)) {
            return 0;
        }
        if (priority.equals("1")) {
            return 1;
        } else if (priority.equals("2")) {
            return 0;
        } else if (priority.equals("3")) {
            return -1;
        } else {
            return 3;
        }
    }

    /**
     * 通知渠道的重要程度
     */
    public static int getChannelPriority(String priority) {
        // Maps the priority string to a channel importance: "1" gives HIGH, "3" gives LOW, and
        // everything else, including empty or null, gives DEFAULT.
        if (DeviceUtils.isEmptyOrNull(priority)) {
            return NotificationManager.IMPORTANCE_DEFAULT;
        }

        if (priority.equals("1")) {
            return NotificationManager.IMPORTANCE_HIGH;
        } else if (priority.equals("2")) {
            return NotificationManager.IMPORTANCE_DEFAULT;
        } else if (priority.equals("3")) {
            return NotificationManager.IMPORTANCE_LOW;
        } else {
            return NotificationManager.IMPORTANCE_DEFAULT;
        }
    }

    public final void showReminderNotification(PendingIntent contentIntent,
                                          NotificationCompat.Style pictureStyle) {
        if (ramadanNotification == null) {
            ramadanNotification = new NotificationHelper(this,
                    null,
                    "NOTI_CHANNEL_ID_RAMADAN",
                    "NOTI_CHANNEL_NAME_RAMADAN",
                    true,
                    getChannelPriority(reminderItem.getPriority()));
        }

        // Waits 500 ms, vibrates 1000 ms, then waits 500 ms. The pattern is played once.
        long[] vibratePattern = new long[]{500, 1000, 500};

        Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_notification_big, null);

        ramadanNotification.setAlertOnce(true);
        ramadanNotification.setContentIntent(contentIntent);
        // The sub text and the title both read "name, time_show".
        ramadanNotification.setSubText(reminderItem.getName() + ", " + reminderItem.getTime_show());
        // The notification carries no sound; playReminderSound plays it instead.
        ramadanNotification.setSound(null);
        ramadanNotification.setPriority(getNotifyImportance(reminderItem.getPriority()));
        ramadanNotification.setVibratePattern(vibratePattern);
        // Receives null when showReminder has no bitmap, which gives the plain layout.
        ramadanNotification.setStyle(pictureStyle);
        Intent cancelIntent = new Intent(this, CancelRamadanNotificationReceiver.class);
        cancelIntent.setAction("CANCEL_RAMADAN_NOTIFICATION");
        // The Cancel button broadcasts CANCEL_RAMADAN_NOTIFICATION to
        // CancelRamadanNotificationReceiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, cancelIntent, 0);
        NotificationCompat.Action notificationAction = new NotificationCompat.Action.Builder(
                0,
                "Cancel",
                pendingIntent).build();
        Notification notification = ramadanNotification.build(
                reminderItem.getName() + ", " + reminderItem.getTime_show(),
                getResources().getString(R.string.ramadan_word),
                R.mipmap.icon_notification,
                imgBitmap,
                notificationAction
        );

        try {
            // A failed startForeground is only logged; the sound and vibration still follow.
            startForeground(notificationId, notification);
        } catch (Exception e) {
            LogUtils.logDebug("Exception:" + e.getMessage());
        }

        playReminderSound();

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(vibratePattern, -1);
    }

    public final void playReminderSound() {
        Uri alarmSound;
        if (reminderItem.getType() == RamadanReminderType.TYPE_GETUP) {
            // Wake-up reminders play a fixed resource id from this package. All other types use
            // the system default notification sound.
            alarmSound = Uri.parse("android.resource://" + App.getInstance2().getPackageName() + "/2131820549");
        } else {
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        // Setup errors from playSoundUri are caught here and logged only when LogUtils.enabled is
        // set.
        try {
            playSoundUri(alarmSound);
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    public final void playSoundUri(Uri uri) throws Exception, IOException {
        // Releases any earlier player first so reminders do not overlap. Errors from setDataSource
        // or prepare propagate to the caller.
        stopPlayer();
        ramadanPlayer = new MediaPlayer();
        ramadanPlayer.setDataSource(this, uri);
        ramadanPlayer.setAudioStreamType(VolumeUtils.getActiveStreamType(App.getInstance2()));
        ramadanPlayer.setLooping(false);
        ramadanPlayer.prepare();
        ramadanPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        ramadanPlayer.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void showReminder(Bitmap bitmap){
        // 这里是放置点击功能
        Intent missedCallIntent = new Intent(App.getInstance2(), StartActivity.class);
        missedCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ramadanPushData", reminderItem);
        missedCallIntent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT, so a matching pending intent gets this
        // reminder's item as its extra.
        PendingIntent contentIntent = PendingIntent.getActivity(App.getInstance2(), 0, missedCallIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // A bitmap selects the big-picture layout with the same title and summary. onStartCommand
        // passes null, so it gets the plain layout.
        if (bitmap != null) {
            LogUtils.logDebug("ramadan 创建大图通知栏");
            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.bigPicture(bitmap);
            pictureStyle.setBigContentTitle(reminderItem.getName() + ", " + reminderItem.getTime_show());
            pictureStyle.setSummaryText(getResources().getString(R.string.ramadan_word));
            showReminderNotification(contentIntent, pictureStyle);
        } else {
            LogUtils.logDebug("ramadan 创建普通通知栏");
            showReminderNotification(contentIntent, null);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player when the service is destroyed.
        stopPlayer();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logDebug("alive RamadanPushService onStartCommand");
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The item must be present, because showReminder dereferences it immediately.
                reminderItem = (RamadanReminderItem) extras.getSerializable("data");

                showReminder(null);

                return super.onStartCommand(intent, flags, startId);
            }
            // An intent with no extras has nothing to show, so the service stops itself.
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
