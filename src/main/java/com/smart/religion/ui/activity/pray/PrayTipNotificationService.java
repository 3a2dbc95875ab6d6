/*
 * Posts the prayer-time alert as a foreground notification, plays its sound and vibrates when the
 * service is started with a prayer item. onStartCommand stores the NextPrayerItem, the saved sound
 * type and two notification ids in fields, then branches on screen state. With the screen on it
 * calls showNotification. With the screen off it posts a silent notification, opens
 * LockScreenActivity, and after 2.1 seconds shows the full notification if that activity is not in
 * the stack. The player and both NotificationHelper instances are static, so every instance shares
 * them across starts.
 */
package com.smart.religion.ui.activity.pray;

import android.app.KeyguardManager;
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
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import com.bb.aa.prayer.PrayerNotificationHelper;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.NotificationHelper;
import com.bb.aa.util.VolumeUtils;
import com.app.core.prefs.PreferenceStore;
import com.garvalix.labs.androidquran.dao.msg.ShowAppPrayTipMsg;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.model.SoundSettingItem;
import com.smart.religion.ui.activity.lockscreen.LockScreenActivity;
import com.smart.religion.ui.activity.start.StartActivity;
import com.smart.religion.ui.tools.alive.CancelNotificationReceiver;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import com.blankj.utilcode.util.ActivityUtils;
import androidx.core.app.NotificationCompat;



public class PrayTipNotificationService extends Service {

    /**
     * Set from the "data" extra in onStartCommand. showNotification, buildPrayTipMsg and
     * playPrayerSound all dereference it, so it must be assigned before any of them runs.
     */
    public NextPrayerItem nextPrayer = null;
    /**
     * Foreground id for the no-sound channel notification, read from the
     * "prayerTimeNotificationIdNoSound" extra. It stays 0 until a start command supplies it.
     */
    public int silentNotificationId = 0;
    /**
     * Foreground id for the sounding notification, read from the "prayerTimeNotificationId" extra.
     */
    public int notificationId = 0;
    /**
     * One player is shared by all instances. playSoundUri replaces it, and stopMediaPlayer
     * releases it and sets it back to null.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Cleared just before LockScreenActivity is launched. The delayed fallback in onStartCommand
     * shows the notification only while this is still false.
     */
    public static boolean lockScreenPending = false;

    /**
     * Holds one of the SoundType constants, taken from the saved sound setting, or SYSTEM_DEFAULT
     * when nothing is saved. It picks which notification and sound path runs.
     */
    public int notifyType;
    /**
     * Created on first use in showNotification, then reused for later starts.
     */
    public static NotificationHelper prayNotification;
    /**
     * Created on first use in showSilentNotification. The screen-off path in onStartCommand
     * cancels its notification after launching the lock screen.
     */
    public static NotificationHelper silentPrayNotification;

    /**
     * Static entry point that the delayed fallback Runnable uses to show the notification on this
     * instance.
     */
    public static void showPrayNotification(PrayTipNotificationService notificationService){
        notificationService.showNotification();
    }

    public static void stopMediaPlayer() {
        // Returns early because there is nothing to release when no sound was started or it was
        // already stopped.
        if (mediaPlayer == null) {
            return;
        }

        try {
            // stop() is called only on a playing player, but release() runs either way.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();
        } catch (Exception e) {
            LogUtils.logDebug("exception:" + e.getMessage());
        }
        // Reset even when stop or release threw, so the next playSoundUri starts from a fresh
        // player.
        mediaPlayer = null;
    }

    /**
     * 使用无声通知渠道显示通知
     */
    public final void showSilentNotification(PendingIntent contentIntent, long[] vibratePattern, Bitmap imgBitmap) {
        // Built once per process on the no-sound channel with IMPORTANCE_HIGH, then reused.
        if (silentPrayNotification == null) {
            silentPrayNotification = new NotificationHelper(this,
                    null,
                    "CHANNEL_ID_PRAYTIME_NOSOUND",
                    "CHANNEL_ID_PRAYTIME_NOSOUND",
                    true,
                    NotificationManager.IMPORTANCE_HIGH);
        }
        silentPrayNotification.setAlertOnce(false);
        silentPrayNotification.setContentIntent(contentIntent);
        silentPrayNotification.setSubText("New Message 1");
        // Receives null from the screen-off path in onStartCommand, which passes neither a pattern
        // nor a large icon.
        silentPrayNotification.setVibratePattern(vibratePattern);
        silentPrayNotification.setPriority(Notification.PRIORITY_HIGH);
        ShowAppPrayTipMsg msg = buildPrayTipMsg();
        Notification notification = silentPrayNotification.build(
                msg.title,
                msg.content,
                R.mipmap.icon_notification,
                imgBitmap,
                null);
        // Makes this the service's foreground notification under silentNotificationId.
        startForeground(silentNotificationId, notification);
    }

    public final void showNotification(){
        // Tapping the notification opens StartActivity in a new task, with source "3" and the
        // prayer's own name under "name".
        Intent missedCallIntent = new Intent(App.getInstance2(), StartActivity.class);
        missedCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        missedCallIntent.putExtra("source", "3");//来自服务
        missedCallIntent.putExtra("name", nextPrayer.getNextPrayerNameSelf());
        // Request code 4 keeps this PendingIntent separate from the code 5 one built in
        // onStartCommand. FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
        PendingIntent contentIntent = PendingIntent.getActivity(App.getInstance2(), 4, missedCallIntent
                , PendingIntent.FLAG_UPDATE_CURRENT);
        if (prayNotification == null) {
            prayNotification = new NotificationHelper(this,
                    null,
                    "CHANNEL_ID_PRAYTIME",
                    "CHANNEL_PRAYTIME",
                    true,
                    NotificationManager.IMPORTANCE_HIGH);
        }

        // Read as alternating off and on durations in milliseconds: wait 500, vibrate 1000, three
        // times over, 4.5 seconds in all.
        long[] vibratePattern = new long[]{500, 1000, 500, 1000, 500, 1000};

        Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_notification_big, null);
        // Only CUSTOM and SYSTEM_DEFAULT get the sounding notification with a Cancel action.
        // SILENT goes to the no-sound channel. Any other value posts no notification but still
        // vibrates below.
        if (notifyType == SoundType.CUSTOM || notifyType == SoundType.SYSTEM_DEFAULT) {
            prayNotification.setAlertOnce(false);
            prayNotification.setContentIntent(contentIntent);
            prayNotification.setSubText("New Message");
            // The notification itself carries no sound, because playPrayerSound plays it through
            // the MediaPlayer.
            prayNotification.setSound(null);
            prayNotification.setPriority(Notification.PRIORITY_HIGH);
            prayNotification.setVibratePattern(vibratePattern);
            Intent cancelIntent = new Intent(this, CancelNotificationReceiver.class);
            cancelIntent.setAction("CANCEL_NOTIFICATION");
            cancelIntent.putExtra("name", nextPrayer.getNextPrayerNameSelf());
            // The Cancel button broadcasts CANCEL_NOTIFICATION, carrying the prayer name, to
            // CancelNotificationReceiver.
            PendingIntent pendingPrayerIntent = PendingIntent.getBroadcast(this, 0, cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Action notificationAction = new NotificationCompat.Action.Builder(
                    0,
                    "Cancel",
                    pendingPrayerIntent).build();
            ShowAppPrayTipMsg msg = buildPrayTipMsg();
            Notification notification = prayNotification.build(
                    msg.title,
                    msg.content,
                    R.mipmap.icon_notification,
                    imgBitmap,
                    notificationAction
            );

            // Posts the notification under notificationId, then records the show time and starts
            // the sound, in that order.
            startForeground(notificationId, notification);
            // 重置时间
            PrayerNotificationHelper.setLastShowTime(System.currentTimeMillis());

            // 播放声音
            playPrayerSound();
        } else if (notifyType == SoundType.SILENT) {
            // The silent path reuses the same tap intent and vibration pattern, but adds no Cancel
            // action and plays no sound.
            showSilentNotification(contentIntent, vibratePattern, imgBitmap);
        }

        //震动通知
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A repeat index of -1 plays the pattern once. This runs for every notifyType.
        vibrator.vibrate(vibratePattern, -1);

        // Today's date is formatted as yyyyMMdd, an eight-digit number, and parsed to a long. That
        // number selects which day's inserted events for this prayer are removed.
        PrayerManager.getInstance().removeInsertedEvents(this, Long.parseLong(DateUtils.formatDate(new Date(), "yyyyMMdd")), nextPrayer.getNextPrayerNameSelf());
    }

    /**
     * Builds the title and body from nextPrayer. A pre-reminder names the prayer, its lead time
     * and, when stored, the city. An on-time alert puts the name and time into the title.
     */
    public ShowAppPrayTipMsg buildPrayTipMsg(){
        ShowAppPrayTipMsg msg = new ShowAppPrayTipMsg();
        if (nextPrayer.isPre()) {
            msg.title = getResources().getString(R.string.prayer_time_remaind);
            // nullToEmpty turns a missing stored city into text that the empty check below can
            // test.
            String city = DeviceUtils.nullToEmpty(PreferenceStore.getInstance().getString("LOCATION_CITY", ""));
            // Falls back to a default SoundSettingItem so getPreTimeName still has a source when
            // nothing was saved for this prayer.
            SoundSettingItem item = SoundSettingHelper.loadSoundSetting(PrayTipNotificationService.this, nextPrayer.getNextPrayerNameSelf());
            if (item == null) {
                item = new SoundSettingItem();
            }
            if (DeviceUtils.isEmptyOrNull(city)) {
                // Without a city the body reads "name <comma_word> lead time", with single spaces
                // between the parts.
                msg.content = nextPrayer.getNextPrayerName() + " " + getResources().getString(R.string.comma_word) + " " +
                        getResources().getString(item.getPreTimeName());
            } else {
                // With a city a third segment is added: "name <comma_word> lead time <comma_word>
                // city".
                msg.content = nextPrayer.getNextPrayerName() + " " + getResources().getString(R.string.comma_word)
                        + " " +
                        getResources().getString(item.getPreTimeName())
                        + " " + getResources().getString(R.string.comma_word) + " " + city;
            }
        } else {
            // notify_title_prayer_now formats "name time" into the title, and the body is the
            // fixed word_time_for_worship text.
            msg.title = App.getInstance2().getResources().getString(R.string.notify_title_prayer_now,
                    nextPrayer.getNextPrayerName() + " " + nextPrayer.getNextPrayerTime());
            msg.content = App.getInstance2().getResources().getString(R.string.word_time_for_worship);
        }
        return msg;
    }

    /**
     * Picks a sound for notifyType and plays it. SILENT and other values play nothing. Failures on
     * either sounding path are caught and logged.
     */
    public final void playPrayerSound() {
        if (notifyType == SoundType.CUSTOM) {
            // 播放
            try {
                SoundSettingItem item = SoundSettingHelper.loadSoundSetting(PrayTipNotificationService.this, nextPrayer.getNextPrayerNameSelf());
                if (item == null) {
                    // No saved setting for this prayer means no custom sound.
                    return;
                }
                Uri uri = null;
                // Built-in sounds prefer a stored localFilePath. Otherwise they use an
                // android.resource URI made from the package name and item.soundRes.
                if (item.isRaw) { // 内置的声音（raw目录）
                    if (DeviceUtils.isEmptyOrNull(item.localFilePath)) {
                        uri = Uri.parse("android.resource://" + App.getInstance2().getPackageName() + "/" + item.soundRes);
                    } else {
                        uri = Uri.parse(item.localFilePath);
                    }
                } else {
                    // Downloaded sounds are read from the "sounds" folder of the external cache
                    // directory, under musicName.
                    boolean isDownloaded = SoundSettingHelper.isSoundDownloaded(PrayTipNotificationService.this, item);
                    if (isDownloaded) {
                        File cacheDir = getExternalCacheDir();
                        if (cacheDir != null) {
                            uri = Uri.parse(cacheDir + "/sounds/" + item.musicName);
                        } else {
                            // When the external cache directory is unavailable, a fixed resource
                            // id in this package is played instead.
                            uri = Uri.parse("android.resource://" + App.getInstance2().getPackageName() + "/2131820569");
                        }
                    }

                    // The not-downloaded case also leaves uri null, so it too ends on the same
                    // fixed resource.
                    if (uri == null) {
                        uri = Uri.parse("android.resource://" + App.getInstance2().getPackageName() + "/2131820569");
                    }
                }
                playSoundUri(uri);
            } catch (Exception e) {
                LogUtils.logDebug("alive 异常："+e.getMessage());
            }
        } else if (notifyType == SoundType.SYSTEM_DEFAULT) {
            // 默认铃声
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            try {
                // Plays the system's default notification sound. Failures are logged only when
                // LogUtils.enabled is set.
                playSoundUri(alarmSound);
            } catch (Exception e) {
                if (LogUtils.enabled) {
                    LogUtils.logDebug("Exception:" + e.getMessage());
                }
            }
        }
    }

    /**
     * appInForeground stays true from here until playback completes. If setup throws, it is
     * left true. prepare() runs synchronously on the calling thread.
     */
    public final void playSoundUri(Uri uri) throws Exception, IOException {
        PrayerNotificationHelper.appInForeground = true;
        // Releases any earlier player first, so only one static player exists at a time.
        stopMediaPlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.setAudioStreamType(VolumeUtils.getActiveStreamType(App.getInstance2()));
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
        } catch (Exception e) {
            // On a setup error the half-built player is released and the field cleared before
            // rethrowing, so stopMediaPlayer later finds nothing to free.
            mediaPlayer.release();
            mediaPlayer = null;
            throw e;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                PrayerNotificationHelper.appInForeground = false;
            }
        });
        // prepare() has already returned by this point, so start() begins playback at once.
        mediaPlayer.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Releases the shared player so the sound does not outlive the service.
        stopMediaPlayer();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logDebug("alive PrayTipNotificationService onStartCommand");
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // getInt returns 0 when "type" is absent, so only an explicit 2 takes this path,
                // which silences the sound and removes the foreground notification.
                if (extras.getInt("type") == 2) {
                    stopMediaPlayer();
                    stopForeground(true);
                    return super.onStartCommand(intent, flags, startId);
                }

                nextPrayer = (NextPrayerItem) extras.getSerializable("data");
                SoundSettingItem soundSetting = SoundSettingHelper.loadSoundSetting(PrayTipNotificationService.this, nextPrayer.getNextPrayerNameSelf());
                // Without a saved setting for this prayer, the system default sound is used.
                notifyType = soundSetting != null ? soundSetting.soundType : SoundType.SYSTEM_DEFAULT;
                silentNotificationId = extras.getInt("prayerTimeNotificationIdNoSound");
                notificationId = extras.getInt("prayerTimeNotificationId");
                PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                LogUtils.logDebug("alive 锁屏 1 " + pm.isScreenOn());//判断屏幕是否亮，亮了true，暗了false
                KeyguardManager km = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
                LogUtils.logDebug("alive 锁屏 2 " + km.inKeyguardRestrictedInputMode());// 锁屏了才返会true

                // With the screen on, any exception from showNotification is swallowed here.
                if (pm.isScreenOn()) { // 屏幕是亮的
                    try {
                        LogUtils.logDebug("alive 创建通知栏 1");
                        showNotification();
                    } catch (Exception e) {
                    }
                } else { // 灭屏，后台唤醒
                    // The screen-off tap intent carries the prayer name under "soundNameSelf" and
                    // uses request code 5.
                    Intent missedCallIntent = new Intent(App.getInstance2(), StartActivity.class);
                    missedCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    missedCallIntent.putExtra("source", "3");//来自服务
                    missedCallIntent.putExtra("soundNameSelf", nextPrayer.getNextPrayerNameSelf());
                    PendingIntent contentIntent = PendingIntent.getActivity(App.getInstance2(), 5, missedCallIntent
                            , PendingIntent.FLAG_UPDATE_CURRENT);
                    // Puts the service in the foreground on the no-sound channel before the lock
                    // screen is started.
                    showSilentNotification(contentIntent, null, null);

                    LogUtils.logDebug("alive 准备打开 LockScreenActivity");
                    try {
                        lockScreenPending = false;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", nextPrayer);
                        // LockScreenActivity is given silentNotificationId, not notificationId.
                        bundle.putInt("prayerTimeNotificationId", silentNotificationId);
                        bundle.putBoolean("isPre", nextPrayer.isPre());
                        final Intent intentAlarm = new Intent(PrayTipNotificationService.this, LockScreenActivity.class);
                        intentAlarm.putExtras(bundle);
                        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentAlarm);

                        // Removes the silent notification once the activity start is requested.
                        // This step is skipped when startActivity throws.
                        silentPrayNotification.cancelNotification(silentNotificationId);
                        LogUtils.logDebug("alive 打开 LockScreenActivity");
                    }
                    catch (Exception e) {
                        LogUtils.logDebug("alive excepition:" + e.getLocalizedMessage());
                    }
                    // 2.1秒后，如果唤醒没有成功，再来创建一个通知
                    Handler handler = new Handler();
                    // The no-argument Handler posts to the thread running onStartCommand. After
                    // 2100 ms it shows the full notification unless LockScreenActivity is in the
                    // stack or lockScreenPending has become true.
                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            if (!ActivityUtils.isActivityExistsInStack(LockScreenActivity.class)) {
                                if (!lockScreenPending) {
                                    LogUtils.logDebug("alive 创建通知栏 2");
                                    showPrayNotification(PrayTipNotificationService.this);
                                }
                            }
                        }
                    }, 2100);

                }
                return super.onStartCommand(intent, flags, startId);
            }
            return super.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
