package com.app.core.controller;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

import com.bb.aa.core.NotificationChannelHelper;
import com.lzx.starrysky.SongInfo;

/**
 * Makes the player's notification controller: createSystemController for the system style (player
 * type 1), createCustomController for the custom style, which has no layout of its own here and shows the same playback notification.
 * An app may bring its own maker (CustomPlayerFactory).
 */
public class PlayerFactory {
    public static final String CHANNEL_ID = "CHANNEL_ID_PLAYER";
    public static final int NOTIFICATION_ID = 0x5354;

    public interface CustomPlayerFactory {
        PlayerController createController(Context context, QueueProvider queueProvider);
    }

    public PlayerController createCustomController(Context context, QueueProvider queueProvider) {
        return new PlaybackNotification(context);
    }

    public PlayerController createSystemController(Context context, QueueProvider queueProvider) {
        return new PlaybackNotification(context);
    }

    /**
     * The playback notification: shown for the song being started, updated with each state,
     * removed when the player stops. Tapping it opens the app.
     */
    public static class PlaybackNotification implements PlayerController {
        public final Context context;
        public final NotificationManager manager;
        public MediaSessionCompat.Token sessionToken;

        public PlaybackNotification(Context context) {
            this.context = context.getApplicationContext();
            manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannelHelper.instance.createChannel(manager, CHANNEL_ID, "Player");
        }

        @Override
        public void startNotification(SongInfo songInfo, String from, boolean isPrepare, boolean actives) {
            show(songInfo, from);
        }

        @Override
        public void setSessionToken(MediaSessionCompat.Token token) {
            sessionToken = token;
        }

        @Override
        public void onPlaybackStateChanged(SongInfo songInfo, String state) {
            show(songInfo, state);
        }

        @Override
        public void stopNotification() {
            manager.cancel(NOTIFICATION_ID);
        }

        public void show(SongInfo songInfo, String text) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(songInfo != null ? songInfo.getSongName() : "")
                    .setContentText(text)
                    .setOnlyAlertOnce(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            if (launch != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
