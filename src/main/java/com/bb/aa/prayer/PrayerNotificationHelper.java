/*
 * Decides how to alert the user at prayer time. Prayers whose sound setting is OFF are skipped,
 * and usage events are logged. If the screen is on and the app is in the foreground, it opens a
 * transparent tip dialog activity. Otherwise it starts a notification service with the prayer item
 * and two notification ids. A last-shown time kept in PreferenceStore, compared with an interval
 * read from ConfigCache, gates showPrayTipIfNeeded. The static appInForeground flag decides
 * whether the dialog is asked to play music.
 */
package com.bb.aa.prayer;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.smart.religion.app.App;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.ui.activity.others.TransparentPrayTipDialogActivity;
import com.smart.religion.ui.activity.pray.PrayTipNotificationService;

import java.util.Date;

public class PrayerNotificationHelper {

    /**
     * Passed to PrayTipNotificationService as the prayerTimeNotificationId extra; the 102 below
     * goes as the no-sound id.
     */
    public static int prayerNotificationId = 100;

    public static int prayerNotificationIdNoSound = 102;

    /**
     * The shown code only ever sets this to true, on the foreground dialog path;
     * showTransparentDialog requests music only while it is true.
     */
    public static boolean appInForeground;

    public static void showPrayTipIfNeeded(Context mContext, boolean playMusic) {
        // The dialog opens only when less than the interval has passed since the stored time and
        // no splash is showing. Storing 0 afterwards makes the next elapsed value the whole
        // current epoch millis, so the check then fails until a new time is stored.
        if (isWithinCooldown() && !App.getInstance2().isSplashShowing()) {
            showTransparentDialog(mContext, playMusic);
            setLastShowTime(0);
        }
    }

    public static void showPrayerNotification(Context mContext, NextPrayerItem nextPrayerItem) {
        if (SoundSettingHelper.loadSoundSetting(mContext, nextPrayerItem.getNextPrayerNameSelf()).soundType == SoundType.OFF) return;

        EventLogKt.logWithBlock(90001, bundle -> {
            bundle.putString("name", nextPrayerItem.getNextPrayerNameSelf());
            bundle.putString("time", System.currentTimeMillis() + "");
        });

        // 判断是否是新的一天，记录是第几天使用
        long oldTime = (long) PreferenceStore.getInstance().get("TIME_LAST_COUNT_71000", 0L);
        // Event 71000 is logged at most once per stored month and day, with the day count since
        // first app start; a count of -1 or less is not logged.
        if (!DateUtils.isSameMonthAndDay(oldTime)) {
            long newTime = System.currentTimeMillis();
            PreferenceStore.getInstance().put("TIME_LAST_COUNT_71000", newTime);
            int day = DateUtils.daysBetween((long) PreferenceStore.getInstance().get("TIME_FIRST_START_APP", 0L), newTime);
            if (day > -1) {
                EventLogKt.logWithBlock(71000, bundle -> bundle.putString("day", day + ""));
            }
        }

        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        LogUtils.logDebug("alive 锁屏 1 " + powerManager.isScreenOn());
        KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        LogUtils.logDebug("alive 锁屏 2 " + keyguardManager.inKeyguardRestrictedInputMode());

        // 亮屏且应用在前台时直接弹出弹框提示用户
        if (powerManager.isScreenOn() && App.getInstance2().isForeground()) {
            LogUtils.logDebug("alive 亮屏 且应用在前台");
            appInForeground = true;
            showTransparentDialog(mContext, true);

            PrayerManager.getInstance().removeInsertedEvents(mContext, Long.parseLong(DateUtils.formatDate(new Date(), "yyyyMMdd")), nextPrayerItem.getNextPrayerNameSelf());
            return;
        }

        Intent intent2 = new Intent(mContext, PrayTipNotificationService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", nextPrayerItem);
        bundle.putInt("prayerTimeNotificationIdNoSound", prayerNotificationIdNoSound);
        bundle.putInt("prayerTimeNotificationId", prayerNotificationId);
        intent2.putExtras(bundle);

        // Android O and later need startForegroundService to start a service from the background;
        // older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent2);
        } else {
            mContext.startService(intent2);
        }
    }

    public static long getLastShowTime() {
        return (long) PreferenceStore.getInstance().get("LAST_PRAY_TIP_NOTIFICATION_SHOW_TIME", 0L);
    }

    /**
     * 最小弹框时间间隔
     */
    public static boolean isWithinCooldown() {
        String prayInterval = ConfigCache.getConfigValue("DICT_PRAYTIME_ALERT_TIME", "time");
        int interval = 120;
        if (!DeviceUtils.isEmptyOrNull(prayInterval)) {
            // The config value is in seconds. The default of 120 gives 120000 ms, so a tip shown
            // 60 s ago yields 60000 < 120000 and returns true. A non-numeric value makes parseInt
            // throw NumberFormatException.
            interval = Integer.parseInt(prayInterval);
        }
        interval *= 1000;
        long appCha = System.currentTimeMillis() - getLastShowTime();
        LogUtils.logDebug("app cha:" + appCha);
        return appCha < interval;
    }

    public static void setLastShowTime(long time) {
        PreferenceStore.getInstance().put("LAST_PRAY_TIP_NOTIFICATION_SHOW_TIME", time);
    }

    public static void showTransparentDialog(Context mContext, boolean playMusic) {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        // Music is requested only when the caller asks for it and appInForeground is true.
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
        extras.putBoolean("playMusic", playMusic && appInForeground);

        intent.setClass(mContext, TransparentPrayTipDialogActivity.class);
        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
