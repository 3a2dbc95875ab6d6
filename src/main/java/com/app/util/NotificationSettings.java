/*
 * Reads and writes notification-related user settings in PreferenceStore. Several getters take
 * their default from a remote config value in ConfigCache, so a stored user choice wins once it is
 * set, and the config decides only the value used before the user has chosen.
 */
package com.app.util;

import com.app.core.data.EmptyChecker;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ConfigCache;

/**
 * 通知设置文件
 */
public class NotificationSettings {

    public static void setNoFoodTime(int time) {
        PreferenceStore.getInstance().put("NO_FOOD_TIME", time);
    }

    public static int getNoFoodTime() {
        // Defaults to 10 when never set.
        return PreferenceStore.getInstance().get("NO_FOOD_TIME", 10);
    }

    public static boolean isShowNoFoodTime() {
        return PreferenceStore.getInstance().get("SHOW_NO_FOOD_TIME", Boolean.TRUE);
    }

    public static void setShowNoFoodTime(boolean enable) {
        PreferenceStore.getInstance().put("SHOW_NO_FOOD_TIME", enable);
    }

    public static void setPrayCalendarStatus(boolean enable) {
        PreferenceStore.getInstance().put("PRAY_CALENDAR_STATUS", enable);
    }

    /**
     * True only if the config flag calendar_alert is "1", the stored user choice (whose default is
     * that flag) is true, and the caller's enable is true. A missing or different config value
     * turns the check off, whatever the user stored.
     */
    public static boolean isCalendarAlertEnabled(boolean enable) {
        String value = ConfigCache.getConfigValue("DICT_PRAY_CONFIG",
                "calendar_alert");
        boolean show = false;
        if (!EmptyChecker.isEmpty(value)) {
            show = value.equals("1");
        }
        boolean userAllow = PreferenceStore.getInstance().get("PRAY_CALENDAR_STATUS", show);
        return show && userAllow && enable;
    }

    /**
     * 手机默认开启常驻通知栏
     * 是否开启常驻通知栏
     */
    public static void setPersistentNotification(boolean enable) {
        PreferenceStore.getInstance().put("PERSISTENT_NOTIFICATION", enable);
    }

    public static boolean isPersistentNotification(){
        String value = ConfigCache.getConfigValue("NOTIFICATION_CONFIG",
                "persistent_default");
        // The default is on: only a config value of "0" turns it off, and a missing value keeps it
        // on.
        boolean display = true;
        if (!EmptyChecker.isEmpty(value)) {
            display = !value.equals("0");
        }
        return PreferenceStore.getInstance().get("PERSISTENT_NOTIFICATION", display);
    }

    public static void setAlarmTipNotification(boolean enable) {
        PreferenceStore.getInstance().put("ALARM_TIP_NOTIFICATION", enable);
    }

    /**
     * 是否开启提醒
     */
    public static boolean isAlarmTipEnabled(){
        String value = ConfigCache.getConfigValue("NOTIFICATION_CONFIG",
                "alarm_default");
        // Unlike the persistent default, a missing config value here means off; any value other
        // than "0" means on.
        boolean display = false;
        if (!EmptyChecker.isEmpty(value)) {
            display = !value.equals("0");
        }
        return PreferenceStore.getInstance().get("ALARM_TIP_NOTIFICATION", display);
    }

}
