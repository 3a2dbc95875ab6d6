/*
 * Decides which background mechanisms to start and starts them: two started services, a periodic
 * job, a repeating alarm service and a persistent notification service. Each config-driven starter
 * first checks that notifications are enabled and the persistent-notification setting is on. It
 * then reads that mechanism's flag from the cached DICT_KEEPALIVE_CONFIG entry. Only a non-empty
 * flag other than "1" keeps a mechanism off. A missing flag starts it, and so does a failed check.
 * The schedule methods do the actual registration and are reached through the start methods.
 */
package com.bb.aa.tip;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.app.util.NotificationSettings;
import com.bb.aa.ph.AlarmScheduler;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.NotificationHelper;
import com.blankj.utilcode.util.ServiceUtils;
import com.doist.jobschedulercompat.JobInfo;
import com.doist.jobschedulercompat.JobScheduler;
import com.smart.religion.app.App;
import com.smart.religion.tools.alive.GuardService;
import com.smart.religion.tools.alive.StepService;
import com.smart.religion.ui.activity.pray.PersistentNotiService;
import com.smart.religion.ui.tools.alive.MyJobService;
import com.smart.religion.widget.receiver.QAlarmService;

public class KeepAliveHelper {
    /**
     * Returns false only when notifications are enabled, the persistent setting is on, and the
     * alarm key holds a non-empty value other than "1". Every other path returns true. For
     * example, with notifications off it returns true without reading the config.
     */
    public static boolean isKeepAliveEnabled(Context context) {
        if (NotificationHelper.areNotificationsEnabled(context)) {
            if (NotificationSettings.isPersistentNotification()) {
                String configValue = ConfigCache.getConfigValue("DICT_KEEPALIVE_CONFIG", "alarm");
                if (!DeviceUtils.isEmptyOrNull(configValue)) {
                    if (configValue.equals("1")) {
                        return true;
                    }
                    return false;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    public static void startStepAndGuard(Activity activity) {
        // Both services start only while the app reports itself in the foreground; otherwise the
        // call does nothing.
        if (App.getInstance2().isForeground()) {
            activity.startService(new Intent(activity, StepService.class));
            activity.startService(new Intent(activity, GuardService.class));
        }
    }

    public static void scheduleJobService(Context context) {
        try {
            JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(context, MyJobService.class));
            // The 900000 ms period is 15 minutes. setPersisted keeps the job registered across
            // device reboots.
            builder.setPeriodic(900000L);
            builder.setPersisted(true);
            builder.setRequiredNetworkType(1);
            JobScheduler.getInstance(context).schedule(builder.build());
        } catch (Exception e) {
            LogUtils.logDebug("Exception:" + e.getMessage());
        }
    }

    public static void scheduleAlarmService(Context context) {
        // Registers the alarm at a 360000 ms (6 minute) interval. The service's static stopped
        // flag is cleared before the start call, so it already reads false when the service
        // starts.
        AlarmScheduler.schedule(context, QAlarmService.class, 360000);
        QAlarmService.stopped = false;
        AlarmScheduler.start(QAlarmService.class);
    }

    public static void startDoubleService(Activity activity) {
        // Decision keyed on service3: "1" or an empty value starts both services, any other value
        // skips them. If notifications are off or the persistent setting is off, the services
        // start without the config being read.
        if (NotificationHelper.areNotificationsEnabled(activity) && NotificationSettings.isPersistentNotification()) {
            String configValue = ConfigCache.getConfigValue("DICT_KEEPALIVE_CONFIG", "service3");
            if (!DeviceUtils.isEmptyOrNull(configValue)) {
                if (configValue.equals("1")) {
                    LogUtils.logDebug("alive 配置 开启DoubleService");
                    startStepAndGuard(activity);
                } else {
                    LogUtils.logDebug("alive 配置 不开启DoubleService");
                }
            } else {
                LogUtils.logDebug("alive 配置 无 开启DoubleService");
                startStepAndGuard(activity);
            }
        } else {
            LogUtils.logDebug("alive 配置 开关关闭 开启DoubleService");
            startStepAndGuard(activity);
        }
    }

    public static void startJobScheduleService(Context context) {
        // Same three-way decision as startDoubleService, keyed on service1.
        if (NotificationHelper.areNotificationsEnabled(context) && NotificationSettings.isPersistentNotification()) {
            String configValue = ConfigCache.getConfigValue("DICT_KEEPALIVE_CONFIG", "service1");
            if (!DeviceUtils.isEmptyOrNull(configValue)) {
                if (configValue.equals("1")) {
                    LogUtils.logDebug("alive 配置 开启JobSchedule");
                    scheduleJobService(context);
                } else {
                    LogUtils.logDebug("alive 配置 不开启JobSchedule");
                }
            } else {
                LogUtils.logDebug("alive 配置 无 开启JobSchedule");
                scheduleJobService(context);
            }
        } else {
            LogUtils.logDebug("alive 配置 开关关闭 开启JobSchedule");
            scheduleJobService(context);
        }
    }

    public static void startPersistentNoti(Activity activity) {
        // Starts the service when the setting is on and either the system does not list it as
        // running or its own serviceStarted flag is false. The intent carries a type extra of 1.
        // Any failure to start is swallowed.
        if (NotificationSettings.isPersistentNotification() && (!ServiceUtils.isServiceRunning(PersistentNotiService.class) || !PersistentNotiService.serviceStarted)) {
            LogUtils.logDebug("alive 启动PersistentNotiService");
            Intent intent = new Intent(activity, PersistentNotiService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            intent.putExtras(bundle);
            try {
                activity.startService(intent);
            } catch (Exception e) {
            }
        } else {
            LogUtils.logDebug("alive PersistentNotiService已在运行");
        }
    }

    public static void startPersistentNotiForeground(Context context) {
        if (NotificationSettings.isPersistentNotification() && (!ServiceUtils.isServiceRunning(PersistentNotiService.class) || !PersistentNotiService.serviceStarted)) {
            Intent intent = new Intent(context, PersistentNotiService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            intent.putExtras(bundle);
            // From API 26 a background start needs startForegroundService, which requires the
            // service to enter the foreground promptly. Older versions use a plain start.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            LogUtils.logDebug("alive 启动 PersistentNotiService");
        }
    }

    public static void startQAlarmService(Context context) {
        // Same three-way decision as the other starters, keyed on service2.
        if (NotificationHelper.areNotificationsEnabled(context) && NotificationSettings.isPersistentNotification()) {
            String configValue = ConfigCache.getConfigValue("DICT_KEEPALIVE_CONFIG", "service2");
            if (!DeviceUtils.isEmptyOrNull(configValue)) {
                if (configValue.equals("1")) {
                    LogUtils.logDebug("alive 配置 开启QAlarmService");
                    scheduleAlarmService(context);
                } else {
                    LogUtils.logDebug("alive 配置 不开启QAlarmService");
                }
            } else {
                LogUtils.logDebug("alive 配置 无 开启QAlarmService");
                scheduleAlarmService(context);
            }
        } else {
            LogUtils.logDebug("alive 配置 开关关闭 开启QAlarmService");
            scheduleAlarmService(context);
        }
    }
}
