/*
 * onStartCommand reads the push into pushItem and stops the service when there is none. With no
 * banner it calls showPush at once; otherwise Fresco fetches the banner, and showPush runs when
 * the image arrives or the fetch fails. showPush reads pushItem rather than taking it as an
 * argument, so it must run after onStartCommand has set it. The static localNotification helper is
 * shared by every instance and kept for the life of the process.
 */
package com.smart.religion.ui.activity.pray;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.NotificationHelper;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.ui.activity.start.StartActivity;
import com.smart.religion.ui.tools.alive.CancelLocalNotificationReceiver;

/**
 * Foreground service that shows one scheduled local push (the "data" extra): its title and
 * content, its banner as a big picture when it has one, and a Cancel action. A tap opens the app
 * with the push as "localPushData". It always uses notification id 106.
 */
public class LocalPushService extends Service {

    /**
     * Each start replaces this, so a banner fetch that finishes after a newer start shows the
     * newer push's text.
     */
    public PushConfigItem pushItem;
    /**
     * startForeground gets the same id each time, so a new push replaces the notification already
     * shown rather than adding one.
     */
    public int notificationId = 106;
    /**
     * Built once, by the first showPush, so its channel priority comes from that first push; later
     * pushes change only the notification priority.
     */
    public static NotificationHelper localNotification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        pushItem = extras != null ? (PushConfigItem) extras.getSerializable("data") : null;
        // A missing intent or "data" extra stops the service at once and shows nothing.
        if (pushItem == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // A null or empty banner skips the download and shows a text-only notification.
        if (DeviceUtils.isEmptyOrNull(pushItem.getBanner())) {
            showPush(null);
        } else {
            ImageRequest request = ImageRequest.fromUri(Uri.parse(pushItem.getBanner()));
            DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline().fetchDecodedImage(request, this);
            // Both callbacks end in showPush, so a failed download still shows the push without a
            // picture; the UI-thread executor runs them on the main thread.
            source.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                    showPush(bitmap);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    showPush(null);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void showPush(Bitmap banner) {
        Intent openIntent = new Intent(App.getInstance2(), StartActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("localPushData", pushItem);
        openIntent.putExtras(bundle);
        // FLAG_UPDATE_CURRENT with the fixed request code 1 puts this push's extras into any
        // earlier pending intent, so a tap opens the latest push.
        PendingIntent contentIntent = PendingIntent.getActivity(App.getInstance2(), 1, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (localNotification == null) {
            localNotification = new NotificationHelper(this, null, "NOTI_CHANNEL_ID_LOCAL_PUSH",
                    "NOTI_CHANNEL_NAME_LOCAL_PUSH", true,
                    RamadanPushService.getChannelPriority(pushItem.getPriority()));
        }
        String title = DeviceUtils.nullToEmpty(pushItem.getTitle());
        String content = DeviceUtils.nullToEmpty(pushItem.getContent());
        localNotification.setContentIntent(contentIntent);
        localNotification.setPriority(RamadanPushService.getNotifyImportance(pushItem.getPriority()));
        if (banner != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(banner);
            style.setBigContentTitle(title);
            style.setSummaryText(content);
            localNotification.setStyle(style);
        } else {
            // The helper is reused, so this clears a big picture left over from an earlier push.
            localNotification.setStyle(null);
        }

        Intent cancelIntent = new Intent(this, CancelLocalNotificationReceiver.class);
        cancelIntent.setAction("CANCEL_LOCAL_NOTIFICATION");
        // The tap on Cancel sends a broadcast to CancelLocalNotificationReceiver with the action
        // CANCEL_LOCAL_NOTIFICATION.
        PendingIntent cancelPending = PendingIntent.getBroadcast(this, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Action cancelAction = new NotificationCompat.Action.Builder(0, "Cancel", cancelPending).build();
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_notification_big, null);
        Notification notification = localNotification.build(title, content, R.mipmap.icon_notification, largeIcon, cancelAction);
        // A failed startForeground is only logged.
        try {
            startForeground(notificationId, notification);
        } catch (Exception e) {
            LogUtils.logDebug("Exception:" + e.getMessage());
        }
    }
}
