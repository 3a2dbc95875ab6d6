/*
 * Keeps Quran reading-plan state in PreferenceStore and raises the daily plan reminder. The plan
 * list, the reminder times and plan details are stored as fastjson strings, while progress
 * counters and flags use keys built from the plan id and sometimes a chapter or today's date. The
 * getters return null or a default when nothing is stored, so callers must handle a missing value.
 * checkRemindTimes reads the saved reminder times, compares each with the current minute and calls
 * showRemindNotification for every plan not yet marked as read today.
 */
package com.bb.aa.cache;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import com.alibaba.fastjson.JSON;
import androidx.core.app.NotificationCompat;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.SoundPlayer;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanBean;
import com.garvalix.labs.androidquran.model.plan.PlanDetailsData;
import com.garvalix.labs.androidquran.model.plan.PlanRemindData;
import com.garvalix.labs.androidquran.ui.QuranPlanProgressActivity;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.EventTracker;



public class PlanReminder {
    public static boolean isFirstShowSet() {
        return PreferenceStore.getInstance().getBoolean("key_is_first_show_set", false);
    }

    /**
     * Returns null both when nothing is stored and when parsing fails, so callers cannot tell
     * those cases apart; the exception is only logged.
     */
    public static List<PlanBean> getPlanList() {
        try {
            String planListJson = PreferenceStore.getInstance().getString("key_plan_list", "");
            if (DeviceUtils.isNotEmpty(planListJson)) {
                List<PlanBean> planBeans = JSON.parseArray(planListJson, PlanBean.class);
                return planBeans;
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Progress is kept per plan and chapter under one integer key, for example plan 3 chapter 5
     * uses "key_plan_read_progress__3_5", and it defaults to 0 until saveReadProgress writes that
     * same key.
     */
    public static int getReadProgress(int planID, int chapter) {
        String key = "key_plan_read_progress__" + planID + "_" + chapter;
        return PreferenceStore.getInstance().getInt(key, 0);
    }

    /**
     * Index of the last part read on that day of the plan: with 2 parts read it is 1, with none -1.
     */
    public static int getCompletedPartIndex(int planID, int day) {
        return getReadProgress(planID, day) - 1;
    }

    /**
     * Reads the list that saveRemindTime and removeRemind write; returns null when the key is
     * empty or the JSON cannot be parsed.
     */
    public static List<PlanRemindData> getRemindList() {
        try {
            String remindJson = PreferenceStore.getInstance().getString("key_plan_remind_time", "");
            if (DeviceUtils.isNotEmpty(remindJson)) {
                List<PlanRemindData> dataList = JSON.parseArray(remindJson, PlanRemindData.class);
                return dataList;
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Maps the plan to a status code: 1 when join is not 1, 4 when joined and marked read today,
     * otherwise 3, so a joined plan falls back to 3 on each new day.
     */
    public static int getPlanStatus(PlanBean planBean) {
        boolean isJoin = planBean.getJoin() == 1;
        if (!isJoin) {
            return 1;
        }
        if (isReadToday(planBean.getId())) {
            return 4;
        }
        return 3;
    }

    /**
     * The key ends with today's formatted date, so a flag set by markReadToday applies only to the
     * day it was written; yesterday's key is never consulted.
     */
    public static boolean isReadToday(int planId) {
        String key = "key_plan_read_today__" + planId + "_" + DateUtils.formatYmd(System.currentTimeMillis());
        return PreferenceStore.getInstance().getBoolean(key, false);
    }

    public static boolean isHomePlanShow() {
        return PreferenceStore.getInstance().getBoolean("key_home_plan_show", true);
    }

    public static boolean isSavePlanGuide() {
        return PreferenceStore.getInstance().getBoolean("key_save_plan_guide", false);
    }

    /**
     * Removes every entry for the plan, not just the first, then rewrites the list even when
     * nothing matched; returns without writing when the list is null or empty.
     */
    public static void removeRemind(int planId) {
        List<PlanRemindData> list = getRemindList();
        if (CollectionUtils.isCollectionEmpty(list)) {
            return;
        }
        Iterator<PlanRemindData> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (planId == iterator.next().getPlanId()) {
                iterator.remove();
            }
        }
        PreferenceStore.getInstance().putString("key_plan_remind_time", JSON.toJSONString(list));
    }

    public static void hideHomePlan() {
        PreferenceStore.getInstance().putBoolean("key_home_plan_show", false);
    }

    public static void markFirstShowSet() {
        PreferenceStore.getInstance().putBoolean("key_is_first_show_set", true);
    }

    public static void savePlanDetails(int planId, PlanDetailsData planDetailsData) {
        String key = "key_plan_details_" + planId;
        String dataStr = JSON.toJSONString(planDetailsData);
        PreferenceStore.getInstance().putString(key, dataStr);
    }

    /**
     * An empty or null list is stored as an empty string, which makes getPlanList return null
     * rather than an empty list.
     */
    public static void savePlanList(List<PlanBean> planBeans) {
        if (CollectionUtils.isCollectionNotEmpty(planBeans)) {
            String listStr = JSON.toJSONString(planBeans);
            PreferenceStore.getInstance().putString("key_plan_list", listStr);
        } else {
            PreferenceStore.getInstance().putString("key_plan_list", "");
        }
    }

    public static void setPlanOpen(int planId) {
        PreferenceStore.getInstance().putBoolean("plan_open_state_" + planId, true);
    }

    public static void saveReadProgress(int planID, int chapter, int progress) {
        String key = "key_plan_read_progress__" + planID + "_" + chapter;
        PreferenceStore.getInstance().putInt(key, progress);
    }

    /**
     * Keeps at most one reminder per plan: an existing entry for the plan has its time replaced,
     * otherwise a new entry is appended. Any exception is only logged and nothing is written.
     */
    public static void saveRemindTime(int planId, String time) {
        try {
            String remindJson = PreferenceStore.getInstance().getString("key_plan_remind_time", "");
            List<PlanRemindData> planRemindData = null;
            if (DeviceUtils.isNotEmpty(remindJson)) {
                planRemindData = JSON.parseArray(remindJson, PlanRemindData.class);
            }
            if (planRemindData == null) {
                planRemindData = new ArrayList<>();
            }
            // Both branches end by storing the list; the empty branch just skips the search
            // because no entry can match.
            if (CollectionUtils.isCollectionNotEmpty(planRemindData)) {
                boolean findIt = false;
                for (PlanRemindData data : planRemindData) {
                    if (data.getPlanId() == planId) {
                        findIt = true;
                        data.setRemindTime(time);
                        break;
                    }
                }
                if (!findIt) {
                    PlanRemindData data = new PlanRemindData();
                    data.setPlanId(planId);
                    data.setRemindTime(time);
                    planRemindData.add(data);
                }
            } else {
                PlanRemindData data = new PlanRemindData();
                data.setPlanId(planId);
                data.setRemindTime(time);
                planRemindData.add(data);
            }
            PreferenceStore.getInstance().putString("key_plan_remind_time", JSON.toJSONString(planRemindData));
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    public static void markSavePlanGuide() {
        PreferenceStore.getInstance().putBoolean("key_save_plan_guide", true);
    }

    public static void markReadToday(int planId) {
        String key = "key_plan_read_today__" + planId + "_" + DateUtils.formatYmd(System.currentTimeMillis());
        PreferenceStore.getInstance().putBoolean(key, true);
    }

    /**
     * Posts a high-priority notification that opens the plan progress screen, then logs event
     * 10107 with the plan id and also plays a sound and vibrates.
     */
    public static void showRemindNotification(int planId) {
        Intent intent = new Intent(BaseApp.getContext(), QuranPlanProgressActivity.class);
        intent.putExtra("plan_id", planId);
        intent.putExtra("key_plan_from", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code 101 + planId gives each plan its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras if one already exists for that code.
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApp.getContext(), 101 + planId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.getContext(), "planRemind");
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Priority takes effect on versions before O; from O on, the channel importance set below
        // decides how the notification is shown.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.ic_baseline_book_24);
        builder.setCategory("msg");
        builder.setContentTitle(BaseApp.getContext().getResources().getString(R.string.str_quran_plan_remind_title));
        builder.setContentText(BaseApp.getContext().getResources().getString(R.string.str_quran_plan_remind_content));
        builder.setAutoCancel(true);
        builder.setLights(Color.BLUE, 500, 500);
        builder.setSound(defaultSoundUri);
        builder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) BaseApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every call; creating a channel that already exists does not
        // change its importance, so it must exist before notify for the notification to appear on
        // O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("planRemind", "Quran Plan Remind", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (notificationManager != null) {
            // The id 1001 + planId means a new reminder for the same plan replaces the earlier
            // one, while different plans show side by side.
            notificationManager.notify(1001 + planId, builder.build());
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", planId + "");
        EventTracker.logEventWithParams(10107, bundle);

        // play notification sound
        String notificationSound = "notification_sound";
        SoundPlayer.getInstance().playSound(notificationSound);
        Vibrator vibrator = (Vibrator)BaseApp.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // The pattern waits 50 ms, vibrates 200 ms, pauses 50 ms, vibrates 200 ms, and the repeat
        // index -1 plays it once.
        vibrator.vibrate(new long[]{50, 200, 50, 200}, -1);
    }

    /**
     * Matching is exact on "HH:mm", so a reminder fires only if this runs during that minute, for
     * example at 08:30 for a time stored as "08:30", and every call within that minute posts it
     * again.
     */
    public static void checkRemindTimes() {
        try {
            List<PlanRemindData> remindData = getRemindList();
            if (CollectionUtils.isCollectionNotEmpty(remindData)) {
                final String currentTime = DateUtils.formatDate(new Date(), "HH:mm");
                for (PlanRemindData data : remindData) {
                    // Plans already marked read today are skipped, so marking a plan read stops
                    // that day's reminder.
                    if (!isReadToday(data.getPlanId())) {
                        if (data.getRemindTime().equals(currentTime)) {
                            showRemindNotification(data.getPlanId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }
}
