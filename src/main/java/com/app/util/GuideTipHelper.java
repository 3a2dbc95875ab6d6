/*
 * Decides which permission and notification tip dialogs to show, one at a time and in a fixed
 * order. Two lists of GuideAndTipDialogOrderItem are kept as JSON in PreferenceStore. The guide
 * list holds the alarm, autostart and lock-screen tips, built from NOTIFICATION_CONFIG values and
 * first-run flags. The notification list holds the system-switch tip and two channel tips, each
 * added only while its target is off and it has not been shown today. showNextNotificationDialog
 * and showNextGuideDialog pick the first eligible item and pass its type to showDialogByType,
 * which opens the matching MessageDialog. The static dialogShowing flag stops a second dialog
 * while one is up, and each show method records its own flag or timestamp so the next list build
 * leaves that tip out.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import com.bb.aa.dialog2.ConfirmListener;
import com.bb.aa.dialog2.MessageDialog;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.NotificationHelper;
import org.greenrobot.eventbus.EventBus;
import com.evtator.common.api.model.Config;
import com.evtator.common.utils.OSUtils;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.GuideAndTipDialogOrderItem;
import com.smart.religion.model.GuideAndTipDialogType;
import com.smart.religion.model.event.InsertToAlarmMsg;
import com.smart.religion.ui.activity.pray.AlarmNotificationSettingActivity;
import com.smart.religion.ui.activity.pray.PersistentNotificationSettingActivity;

import java.util.ArrayList;

/**
 * Has only static members, so the two fields below are shared by every caller in the process, and
 * the dialog chain carries on across activities without an instance.
 */
public class GuideTipHelper {

    /**
     * Single-dialog lock. showNextGuideDialog and showNextNotificationDialog set it before looking
     * for a tip and return at once while it is set. It goes back to false when a dialog is
     * dismissed, when a handler chains to the next tip, or when no dialog was opened.
     */
    public static boolean dialogShowing = false;
    /**
     * Compared with each guide item's times field: an item with times 2 stays hidden until this
     * counter reaches 2. It starts at 0 in each process and this class raises it only through
     * incrementDialogShowCount.
     */
    public static int dialogShowCount = 0;

    /**
     * Advances the gate used by showNextGuideDialog. With the counter at 1, items with times 1
     * become eligible while items with times 2 still wait.
     */
    public static void incrementDialogShowCount() {
        dialogShowCount++;
    }

    /**
     * Reads the guide list written by buildOrderList or saveOrderList. It returns null when
     * nothing is stored, so callers check for null as well as for an empty list.
     */
    public static ArrayList<GuideAndTipDialogOrderItem> loadOrderList() {
        String json = PreferenceStore.getInstance().getString("GUIDE_AND_TIP_DIALOG_ORDER_DATA", "");
        if (DeviceUtils.isEmptyOrNull(json)) {
            return null;
        }
        return JsonUtils.fromJsonList(json, GuideAndTipDialogOrderItem.class);
    }

    /**
     * Works like loadOrderList but reads the notification list. buildNotificationOrderList stores
     * an empty string when no tip qualifies, and then this method returns null.
     */
    public static ArrayList<GuideAndTipDialogOrderItem> loadNotificationOrderList() {
        String json = PreferenceStore.getInstance().getString("GUIDE_AND_TIP_DIALOG_ORDER_DATA_NOTIFICATION", "");
        if (DeviceUtils.isEmptyOrNull(json)) {
            return null;
        }
        return JsonUtils.fromJsonList(json, GuideAndTipDialogOrderItem.class);
    }


    /**
     * Checks the same five conditions as guideNotificationSetup, in the same order, and returns
     * the one reminder_not_working message for whichever check fails first. An empty string means
     * that app notifications and both channels are enabled and that both NotificationSettings
     * checks pass.
     */
    public static String getNotificationProblem() {
        if (!NotificationHelper.areNotificationsEnabled(App.getInstance())) {
            return App.getInstance().getResources().getString(R.string.reminder_not_working);
        } else if (!NotificationHelper.isChannelEnabled(App.getInstance(), "CHANNEL_ID_PERSISTENT_NOTIFICATION")) {
            return App.getInstance().getResources().getString(R.string.reminder_not_working);
        } else if (!NotificationHelper.isChannelEnabled(App.getInstance(), "CHANNEL_ID_PRAYTIME")) {
            return App.getInstance().getResources().getString(R.string.reminder_not_working);
        } else if (!NotificationSettings.isPersistentNotification()) {
            return App.getInstance().getResources().getString(R.string.reminder_not_working);
        } else if (!NotificationSettings.isAlarmTipEnabled()) {
            return App.getInstance().getResources().getString(R.string.reminder_not_working);
        } else {
            return "";
        }
    }

    /**
     * Sends the user to fix the first failing condition. It returns false when it opened a system
     * settings screen (the app switch or one of the two channels). It returns true when it opened
     * an in-app settings activity or found nothing to fix, so a caller cannot tell those two cases
     * apart from the result.
     */
    public static boolean guideNotificationSetup(Context context) {
        if (!NotificationHelper.areNotificationsEnabled(context)) {
            NotificationHelper.openAppNotificationSettings(context);
            return false;
        }
        if (!NotificationHelper.isChannelEnabled(App.getInstance(), "CHANNEL_ID_PERSISTENT_NOTIFICATION")) {
            NotificationHelper.openChannelSettings(context, "CHANNEL_ID_PERSISTENT_NOTIFICATION");
            return false;
        }

        if (!NotificationHelper.isChannelEnabled(App.getInstance(), "CHANNEL_ID_PRAYTIME")) {
            NotificationHelper.openChannelSettings(context, "CHANNEL_ID_PRAYTIME");
            return false;
        }

        // Reached only when the app switch and both channels are on. Each branch opens the in-app
        // settings activity for the first NotificationSettings toggle that is off.
        if (!NotificationSettings.isPersistentNotification()) {
            IntentJumper.startActivityByClass(context, PersistentNotificationSettingActivity.class);
            return true;
        }

        if (!NotificationSettings.isAlarmTipEnabled()) {
            IntentJumper.startActivityByClass(context, AlarmNotificationSettingActivity.class);
            return true;
        }
        return true;
    }

    /**
     * Rebuilds the notification list from scratch on each call, in a fixed order: app switch,
     * persistent channel, prayer-time channel. A tip is added only when its target is disabled and
     * its last-shown timestamp is not today. For example, if the persistent-channel tip was
     * stamped at 09:00 and this runs at 18:00 the same day, isToday is true and the tip is left
     * out; the next day it is added again if the channel is still off.
     */
    public static void buildNotificationOrderList() {
        ArrayList<GuideAndTipDialogOrderItem> orderList = new ArrayList<>();

        boolean notificationVisible = NotificationHelper.areNotificationsEnabled(App.getInstance());
        if (!notificationVisible) {
            GuideAndTipDialogOrderItem item = new GuideAndTipDialogOrderItem();
            // A missing timestamp reads as 0L, which is never today, so a tip that has never been
            // shown qualifies at once.
            boolean showed = android.text.format.DateUtils.isToday(PreferenceStore.getInstance().get("TIP_LAST_TIME_SYSTEM_NOTIFICATION_SWITCH", 0L));
            if (!showed) {
                item.canShow = true;
                item.hasShowed = false;
                item.type = GuideAndTipDialogType.TYPE_NOTIFICATION_SYSTEM_SWITCH;
                orderList.add(item);
            }
        }
        boolean channelPersistentVisible = NotificationHelper.isChannelEnabled(App.getInstance(), "CHANNEL_ID_PERSISTENT_NOTIFICATION");
        if (!channelPersistentVisible) {
            GuideAndTipDialogOrderItem item = new GuideAndTipDialogOrderItem();
            boolean showed = android.text.format.DateUtils.isToday(PreferenceStore.getInstance().get("TIP_LAST_TIME_SYSTEM_NOTIFICATION_CHANNEL_PERSISTENT", 0L));
            if (!showed) {
                item.canShow = true;
                item.hasShowed = false;
                item.type = GuideAndTipDialogType.TYPE_NOTIFICATION_SYSTEM_CHANNEL_PERSISTENT;
                orderList.add(item);
            }
        }

        boolean channelPrayTimeVisible = NotificationHelper.isChannelEnabled(App.getInstance(), "CHANNEL_ID_PRAYTIME");
        if (!channelPrayTimeVisible) {

            GuideAndTipDialogOrderItem item = new GuideAndTipDialogOrderItem();
            boolean showed = android.text.format.DateUtils.isToday(PreferenceStore.getInstance().get("TIP_LAST_TIME_SYSTEM_NOTIFICATION_CHANNEL_PRAY", 0L));
            if (!showed) {
                item.canShow = true;
                item.hasShowed = false;
                item.type = GuideAndTipDialogType.TYPE_NOTIFICATION_SYSTEM_CHANNEL_PRAY;
                orderList.add(item);
            }
        }

        // An empty list is stored as an empty string rather than as JSON, so
        // loadNotificationOrderList returns null and tips from an earlier build do not linger.
        if (orderList.size() > 0) {
            PreferenceStore.getInstance().putString("GUIDE_AND_TIP_DIALOG_ORDER_DATA_NOTIFICATION", JsonUtils.toJson(orderList));
        } else {
            PreferenceStore.getInstance().putString("GUIDE_AND_TIP_DIALOG_ORDER_DATA_NOTIFICATION", "");
        }
    }


    /**
     * Creates the guide list on first use and afterwards refreshes the flags of the stored items
     * in place. Item order, and so display order, is fixed when the list is created: alarm first,
     * then autostart, then lock screen. The refresh branch keeps the stored items and does not add
     * types that were left out when the list was first built.
     */
    public static void buildOrderList(Context context) {
        String json = PreferenceStore.getInstance().getString("GUIDE_AND_TIP_DIALOG_ORDER_DATA", "");
        ArrayList<GuideAndTipDialogOrderItem> orderList = new ArrayList<>();
        // Fresh build. It runs only while nothing is stored under GUIDE_AND_TIP_DIALOG_ORDER_DATA,
        // so the brand blacklist decides once which items exist.
        if (DeviceUtils.isEmptyOrNull(json)) {
            GuideAndTipDialogOrderItem item = new GuideAndTipDialogOrderItem();
            item.type = GuideAndTipDialogType.TYPE_ALARM;
            // alarm_alert sets the delay. "0" turns the tip off, "1" and "2" set times to that
            // value, and any other value, including empty, leaves times unchanged and falls to the
            // default branch.
            String canShowStr = DeviceUtils.nullToEmpty(ConfigCache.getConfigValue("NOTIFICATION_CONFIG", "alarm_alert"));
            // An empty value also reaches the default branch after nullToEmpty, so on a first run
            // canShow ends up true there even after this assignment.
            if (DeviceUtils.isEmptyOrNull(canShowStr)) {
                item.canShow = false;
            }
            canShowStr = DeviceUtils.nullToEmpty(canShowStr);
            switch (canShowStr) {
                case "0":
                    item.canShow = false;
                    break;
                case "1": {
                    item.times = 1;
                    // isFirst defaults to true when the flag was never stored. Once it is false,
                    // the tip is marked done only if the alarm tip setting is already on;
                    // otherwise canShow keeps the value the new item started with.
                    boolean isFirst = PreferenceStore.getInstance().get("ALARM_TIP_NOTIFICATION_FIRSTIN", true);
                    if (!isFirst) {
                        if (NotificationSettings.isAlarmTipEnabled()) {
                            item.hasShowed = true;
                            item.canShow = false;
                        }
                    } else {
                        item.canShow = true;
                    }
                    break;
                }
                case "2": {
                    item.times = 2;
                    boolean isFirst = PreferenceStore.getInstance().get("ALARM_TIP_NOTIFICATION_FIRSTIN", true);
                    if (!isFirst) {
                        if (NotificationSettings.isAlarmTipEnabled()) {
                            item.hasShowed = true;
                            item.canShow = false;
                        }
                    } else {
                        item.canShow = true;
                    }
                    break;
                }
                default: {
                    // This branch leaves times at the value the new item started with, and
                    // showNextGuideDialog's count gate uses that value.
                    boolean isFirst = PreferenceStore.getInstance().get("ALARM_TIP_NOTIFICATION_FIRSTIN", true);
                    if (!isFirst) {
                        if (NotificationSettings.isAlarmTipEnabled()) {
                            item.hasShowed = true;
                            item.canShow = false;
                        }
                    } else {
                        item.canShow = true;
                    }
                    break;
                }
            }
            // The alarm item is added in every case, even with canShow false, so later refreshes
            // can turn it on.
            orderList.add(item);

            // Autostart and lock-screen tips are skipped on devices whose brand starts with a blacklisted prefix
            Config blackListConfig = ConfigCache.findConfig("DICT_PERMISSIONS_PHONE_BLACKLIST");
            // With no blacklist config, or with an empty brand, neither the autostart item nor the
            // lock-screen item is created.
            if (blackListConfig != null) {
                String buildBrand = PermissionGuide.getDeviceBrand();
                if (!DeviceUtils.isEmptyOrNull(buildBrand)) {
                    // A missing or empty autostart rule also leaves the autostart item out
                    // altogether; it is not treated as "not blacklisted".
                    String autoSartRule = blackListConfig.getValue("autostart");
                    if (!DeviceUtils.isEmptyOrNull(autoSartRule)) {
                        // Rules are comma-separated brand prefixes, matched case-sensitively with
                        // startsWith. With the rule "abc,def", the brand "abcd" is blacklisted and
                        // the brand "xyz" is not.
                        String[] autoSartRuleList = autoSartRule.split(",");
                        if (autoSartRuleList != null && autoSartRuleList.length > 0) {
                            boolean isBlackList = false;
                            for (String rule : autoSartRuleList) {
                                if (buildBrand.startsWith(rule)) {
                                    isBlackList = true;
                                    break;
                                }
                            }
                            if (!isBlackList) {
                                GuideAndTipDialogOrderItem item1 = new GuideAndTipDialogOrderItem();
                                item1.type = GuideAndTipDialogType.TYPE_AUTOSTART;
                                // Mapped the same way as alarm_alert, but eligibility depends only
                                // on FIRST_OPEN_FOR_CHECK_AUTO_START. showAutostartDialog sets
                                // that flag to false, so the tip is offered only while the flag is
                                // still true.
                                String canShowStr1 = ConfigCache.getConfigValue("NOTIFICATION_CONFIG", "autostart_alert");
                                if (DeviceUtils.isEmptyOrNull(canShowStr1)) {
                                    item1.canShow = false;
                                }
                                // A switch on a null String throws NullPointerException, so the
                                // value is normalised before the switch.
                                canShowStr1 = DeviceUtils.nullToEmpty(canShowStr1);
                                switch (canShowStr1) {
                                    case "0":
                                        item1.canShow = false;
                                        break;
                                    case "1": {
                                        item1.times = 1;
                                        boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_AUTO_START", true);
                                        if (isFirst) {
                                            item1.canShow = true;
                                        }
                                        break;
                                    }
                                    case "2": {
                                        item1.times = 2;
                                        boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_AUTO_START", true);
                                        if (isFirst) {
                                            item1.canShow = true;
                                        }
                                        break;
                                    }
                                    default: {
                                        boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_AUTO_START", true);
                                        if (isFirst) {
                                            item1.canShow = true;
                                        }
                                        break;
                                    }
                                }
                                orderList.add(item1);
                            }
                        }
                    }

                    // Evaluated separately from the autostart rule, so a brand can be blacklisted
                    // for one tip and not for the other.
                    String screenRule = blackListConfig.getValue("screen");
                    if (!DeviceUtils.isEmptyOrNull(screenRule)) {
                        String[] screenRuleList = screenRule.split(",");
                        if (screenRuleList != null && screenRuleList.length > 0) {
                            boolean isBlackList = false;
                            for (String rule : screenRuleList) {
                                if (buildBrand.startsWith(rule)) {
                                    isBlackList = true;
                                    break;
                                }
                            }
                            if (!isBlackList) {
                                GuideAndTipDialogOrderItem item2 = new GuideAndTipDialogOrderItem();
                                item2.type = GuideAndTipDialogType.TYPE_SHOW_ON_LOCK_SCREEN;
                                // Same mapping as autostart_alert, keyed on
                                // FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN, which
                                // showLockScreenDialog clears.
                                String canShowStr2 = ConfigCache.getConfigValue("NOTIFICATION_CONFIG", "screen_alert");
                                if (DeviceUtils.isEmptyOrNull(canShowStr2)) {
                                    item2.canShow = false;
                                }
                                canShowStr2 = DeviceUtils.nullToEmpty(canShowStr2);
                                switch (canShowStr2) {
                                    case "0":
                                        item2.canShow = false;
                                        break;
                                    case "1": {
                                        item2.times = 1;
                                        boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN", true);
                                        if (isFirst) {
                                            item2.canShow = true;
                                        }
                                        break;
                                    }
                                    case "2": {
                                        item2.times = 2;
                                        boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN", true);
                                        if (isFirst) {
                                            item2.canShow = true;
                                        }
                                        break;
                                    }
                                    default: {
                                        boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN", true);
                                        if (isFirst) {
                                            item2.canShow = true;
                                        }
                                        break;
                                    }
                                }
                                orderList.add(item2);
                            }
                        }
                    }
                }
            }
            // The new list is written even when it holds only the alarm item, so every later call
            // takes the refresh branch.
            PreferenceStore.getInstance().putString("GUIDE_AND_TIP_DIALOG_ORDER_DATA", JsonUtils.toJson(orderList));
        } else {
            // Refresh branch. It recomputes canShow, hasShowed and times for each stored item from
            // the current config and flags, and keeps the items in their order.
            ArrayList<GuideAndTipDialogOrderItem> dataList = JsonUtils.fromJsonList(json, GuideAndTipDialogOrderItem.class);

            if (dataList != null && dataList.size() > 0) {
                for (GuideAndTipDialogOrderItem item : dataList) {
                    if (item.type == GuideAndTipDialogType.TYPE_ALARM) {
                        // isFirst here first holds ALARM_TIP_NOTIFICATION_SHOWED, which
                        // showAlarmTipDialog sets. Once that flag is set, the alarm tip stays done
                        // whatever the config says.
                        boolean isFirst = PreferenceStore.getInstance().get("ALARM_TIP_NOTIFICATION_SHOWED", false);
                        if (isFirst) {
                            item.canShow = false;
                            item.hasShowed = true;
                        } else {
                            String canShowStr = ConfigCache.getConfigValue("NOTIFICATION_CONFIG", "alarm_alert");
                            if (DeviceUtils.isEmptyOrNull(canShowStr)) {
                                item.canShow = false;
                            }
                            canShowStr = DeviceUtils.nullToEmpty(canShowStr);
                            switch (canShowStr) {
                                case "0":
                                    item.canShow = false;
                                    break;
                                case "1": {
                                    item.times = 1;
                                    // Unlike the fresh build, a false first-run flag always clears
                                    // canShow here, and hasShowed is set only when the alarm tip
                                    // setting is on.
                                    isFirst = PreferenceStore.getInstance().get("ALARM_TIP_NOTIFICATION_FIRSTIN", true);
                                    if (!isFirst) {
                                        item.canShow = false;
                                        if (NotificationSettings.isAlarmTipEnabled()) {
                                            item.hasShowed = true;
                                        }
                                    } else {
                                        item.canShow = true;
                                    }
                                    break;
                                }
                                case "2": {
                                    item.times = 2;
                                    isFirst = PreferenceStore.getInstance().get("ALARM_TIP_NOTIFICATION_FIRSTIN", true);
                                    if (!isFirst) {
                                        item.canShow = false;
                                        if (NotificationSettings.isAlarmTipEnabled()) {
                                            item.hasShowed = true;
                                        }
                                    } else {
                                        item.canShow = true;
                                    }
                                    break;
                                }
                                default: {
                                    isFirst = PreferenceStore.getInstance().get("ALARM_TIP_NOTIFICATION_FIRSTIN", true);
                                    if (!isFirst) {
                                        item.canShow = false;
                                        if (NotificationSettings.isAlarmTipEnabled()) {
                                            item.hasShowed = true;
                                        }
                                    } else {
                                        item.canShow = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } else if (item.type == GuideAndTipDialogType.TYPE_AUTOSTART) {
                        // An autostart item is eligible exactly while its first-open flag is still
                        // true, and a "0" config forces it off. An empty config reaches the
                        // default branch and follows the flag.
                        String canShowStr = ConfigCache.getConfigValue("NOTIFICATION_CONFIG", "autostart_alert");
                        if (DeviceUtils.isEmptyOrNull(canShowStr)) {
                            item.canShow = false;
                        }
                        canShowStr = DeviceUtils.nullToEmpty(canShowStr);
                        switch (canShowStr) {
                            case "0":
                                item.canShow = false;
                                break;
                            case "1": {
                                item.times = 1;
                                boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_AUTO_START", true);
                                if (isFirst) {
                                    item.canShow = true;
                                } else {
                                    item.canShow = false;
                                }
                                break;
                            }
                            case "2": {
                                item.times = 2;
                                boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_AUTO_START", true);
                                if (isFirst) {
                                    item.canShow = true;
                                } else {
                                    item.canShow = false;
                                }
                                break;
                            }
                            default: {
                                boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_AUTO_START", true);
                                if (isFirst) {
                                    item.canShow = true;
                                } else {
                                    item.canShow = false;
                                }
                                break;
                            }
                        }
                    } else if (item.type == GuideAndTipDialogType.TYPE_SHOW_ON_LOCK_SCREEN) {
                        // Same rule as the autostart item, using the lock-screen first-open flag.
                        String canShowStr = ConfigCache.getConfigValue("NOTIFICATION_CONFIG", "screen_alert");
                        if (DeviceUtils.isEmptyOrNull(canShowStr)) {
                            item.canShow = false;
                        }
                        canShowStr = DeviceUtils.nullToEmpty(canShowStr);
                        switch (canShowStr) {
                            case "0":
                                item.canShow = false;
                                break;
                            case "1": {
                                item.times = 1;
                                boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN", true);
                                if (isFirst) {
                                    item.canShow = true;
                                } else {
                                    item.canShow = false;
                                }
                                break;
                            }
                            case "2": {
                                item.times = 2;
                                boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN", true);
                                if (isFirst) {
                                    item.canShow = true;
                                } else {
                                    item.canShow = false;
                                }
                                break;
                            }
                            default: {
                                boolean isFirst = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN", true);
                                if (isFirst) {
                                    item.canShow = true;
                                } else {
                                    item.canShow = false;
                                }
                                break;
                            }
                        }
                    }
                }
                // Written only when the stored JSON parsed to a non-empty list; otherwise the
                // stored value stays as it was.
                PreferenceStore.getInstance().putString("GUIDE_AND_TIP_DIALOG_ORDER_DATA", JsonUtils.toJson(dataList));
            }
        }
    }

    /**
     * Maps a stored type code to its dialog. It does not set dialogShowing itself, because callers
     * set it first; every branch that opens no dialog clears it so the lock is not left on.
     */
    public static void showDialogByType(Activity activity, int type, FragmentManager fragmentManager) {
        if (type == GuideAndTipDialogType.TYPE_ALARM) {
            showAlarmTipDialog(activity, fragmentManager);
        } else if (type == GuideAndTipDialogType.TYPE_AUTOSTART) {
            showAutostartDialog(activity, fragmentManager);
        } else if (type == GuideAndTipDialogType.TYPE_SHOW_ON_LOCK_SCREEN) {
            showLockScreenDialog(activity, fragmentManager);
        } else if (type == GuideAndTipDialogType.TYPE_NOTIFICATION_SYSTEM_SWITCH) {
            showSystemSwitchDialog(activity, fragmentManager);
        } else if (type == GuideAndTipDialogType.TYPE_NOTIFICATION_SYSTEM_CHANNEL_PERSISTENT) {
            // A channel tip is not shown while app notifications are off. Only the lock is
            // released, so a later call can show another tip.
            if (NotificationHelper.areNotificationsEnabled(App.getInstance())) {
                showPersistentChannelDialog(activity, fragmentManager);
            } else {
                dialogShowing = false;
            }
        } else if (type == GuideAndTipDialogType.TYPE_NOTIFICATION_SYSTEM_CHANNEL_PRAY) {
            // Like the persistent-channel tip, shown only while app-level notifications are on.
            if (NotificationHelper.areNotificationsEnabled(App.getInstance())) {
                showPrayChannelDialog(activity, fragmentManager);
            } else {
                dialogShowing = false;
            }
        } else {
            // Any other type code opens nothing and only releases the lock.
            dialogShowing = false;
        }
    }

    /**
     * Null or empty input returns without writing, so this method never clears the stored guide
     * list.
     */
    public static void saveOrderList(ArrayList<GuideAndTipDialogOrderItem> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        PreferenceStore.getInstance().putString("GUIDE_AND_TIP_DIALOG_ORDER_DATA", JsonUtils.toJson(data));
    }

    /**
     * Shows at most one tip per call. Guide items come first and need canShow true, hasShowed
     * false and a passed count gate; the notification list is tried only if no guide item
     * qualifies. With the counter at 1 and stored items [alarm times 2, autostart times 1], the
     * alarm item is skipped and the autostart tip is shown.
     */
    public static void showNextGuideDialog(Activity activity, FragmentManager fragmentManager) {
        if (dialogShowing) {
            return;
        }
        // Set before the lists are read, so a second call made while this tip is showing returns
        // at once.
        dialogShowing = true;

        boolean found = false;
        ArrayList<GuideAndTipDialogOrderItem> dataList = loadOrderList();
        if (dataList != null && dataList.size() > 0) {
            for (GuideAndTipDialogOrderItem item : dataList) {
                if (item.canShow == true && item.hasShowed == false && dialogShowCount >= item.times) {
                    // The dialog method runs before the item is marked. The alarm, autostart and
                    // lock-screen dialogs call buildOrderList, which rewrites the stored list;
                    // saveOrderList below then replaces that with this loaded copy, in which the
                    // chosen item is marked done.
                    showDialogByType(activity, item.type, fragmentManager);
                    found = true;
                    item.hasShowed = true;
                    item.canShow = false;
                    saveOrderList(dataList);
                    break;
                }
            }
        }
        if (!found) {
            ArrayList<GuideAndTipDialogOrderItem> notificationList = loadNotificationOrderList();
            if (notificationList != null && notificationList.size() > 0) {
                for (GuideAndTipDialogOrderItem item : notificationList) {
                    // Notification items have no times gate and are not marked here. They leave
                    // the list only when buildNotificationOrderList next runs and finds the
                    // timestamp the dialog wrote today.
                    if (item.canShow == true && item.hasShowed == false) {
                        showDialogByType(activity, item.type, fragmentManager);
                        found = true;
                        break;
                    }
                }
            }
        }


        // Nothing was shown, so the lock is released. Otherwise it stays set until the dialog's
        // dismiss callback or a button handler clears it.
        if (!found) {
            dialogShowing = false;
        }
    }


    /**
     * Mirrors showNextGuideDialog with the order reversed: notification tips first, with no times
     * gate, then the guide chain.
     */
    public static void showNextNotificationDialog(Activity activity, FragmentManager fragmentManager) {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        boolean found = false;

        ArrayList<GuideAndTipDialogOrderItem> dataList = loadNotificationOrderList();
        if (dataList != null && dataList.size() > 0) {
            for (GuideAndTipDialogOrderItem item : dataList) {
                if (item.canShow == true && item.hasShowed == false) {
                    showDialogByType(activity, item.type, fragmentManager);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            // Must be cleared before delegating, because showNextGuideDialog returns at once while
            // the flag is set.
            dialogShowing = false;
            showNextGuideDialog(activity, fragmentManager);
        }
    }

    /**
     * Records that the alarm tip was shown and refreshes the guide list before building the
     * dialog, so the refresh already treats the tip as done.
     */
    public static void showAlarmTipDialog(final Activity activity, FragmentManager fragmentManager) {
        PreferenceStore.getInstance().put("ALARM_TIP_NOTIFICATION_SHOWED", true);
        GuideTipHelper.buildOrderList(activity);

        final MessageDialog dialog = MessageDialog.newInstance(activity.getResources().getString(R.string.alarm_tip_title),
                activity.getResources().getString(R.string.alarm_tip_content), activity.getResources().getString(R.string.set_now),
                activity.getResources().getString(R.string.alarm_tip_later));

        // onConfirm logs type "2", posts InsertToAlarmMsg on the default EventBus and chains to
        // the next guide tip. onCancel logs type "1" and opens AlarmNotificationSettingActivity
        // without chaining.
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                EventLogKt.logWithBlock(70005, bundle -> bundle.putString("type", "2"));
                EventBus.getDefault().post(new InsertToAlarmMsg());
                // Cleared before chaining, because showNextGuideDialog returns at once while the
                // flag is set.
                dialogShowing = false;
                showNextGuideDialog(activity, fragmentManager);
            }

            @Override
            public void onCancel() {
                EventLogKt.logWithBlock(70005, bundle -> bundle.putString("type", "1"));
                IntentJumper.startActivityByClass(activity, AlarmNotificationSettingActivity.class);
            }
        });

        // The dismiss callback releases the lock so a later showNext call can open another tip.
        dialog.setDialogCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onDismiss() {
                dialogShowing = false;
            }

            @Override
            public void onResult(int requestCode, Object data) {

            }
        });
        // Shown last, so both listeners are attached before the dialog can respond.
        dialog.showDialog(fragmentManager);
    }

    /**
     * Clears FIRST_OPEN_FOR_CHECK_AUTO_START before the refresh, so buildOrderList marks the
     * autostart item ineligible from now on. The extra text passed to the dialog comes from
     * PermissionGuide.getAutostartText.
     */
    public static void showAutostartDialog(final Activity activity, FragmentManager fragmentManager) {
        PreferenceStore.getInstance().put("FIRST_OPEN_FOR_CHECK_AUTO_START", false);
        GuideTipHelper.buildOrderList(activity);

        String text = PermissionGuide.getAutostartText();
        final MessageDialog dialog = MessageDialog.newInstanceWithUrl(activity.getResources().getString(R.string.permission_autostart_title),
                activity.getResources().getString(R.string.permission_autostart_content), activity.getResources().getString(R.string.go_to_settings),
                activity.getResources().getString(R.string.not_now), true, text);

        // Here the cancel path chains to the next tip. Confirming opens the system autostart
        // screen through OSUtils and logs type "2" without chaining.
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {

                OSUtils.openAutoStartSettings(activity, activity.getResources().getString(R.string.app_name));
                EventLogKt.logWithBlock(101015, bundle -> bundle.putString("type", "2"));
            }

            @Override
            public void onCancel() {
                EventLogKt.logWithBlock(101015, bundle -> bundle.putString("type", "1"));
                dialogShowing = false;
                showNextGuideDialog(activity, fragmentManager);
            }
        });
        dialog.setDialogCallback(new BaseDialogFragment.AdCallback() {

            @Override
            public void onDismiss() {
                dialogShowing = false;
            }

            @Override
            public void onResult(int requestCode, Object data) {

            }
        });
        dialog.showDialog(fragmentManager);
    }

    /**
     * Clears FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN before the refresh so this tip is not
     * offered again. Neither button chains to another tip; only the dismiss callback releases the
     * lock.
     */
    public static void showLockScreenDialog(final Activity activity, FragmentManager fragmentManager) {
        PreferenceStore.getInstance().put("FIRST_OPEN_FOR_CHECK_SHOW_ON_LOCK_SCREEN", false);
        GuideTipHelper.buildOrderList(activity);

        String text = PermissionGuide.getScreenText();
        final MessageDialog dialog = MessageDialog.newInstanceWithUrl(activity.getResources().getString(R.string.permission_lock_screen_title),
                activity.getResources().getString(R.string.permission_lock_screen_content), activity.getResources().getString(R.string.go_to_settings),
                activity.getResources().getString(R.string.not_now), true, text);

        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                NotificationHelper.openAppNotificationSettings(activity);
            }

            @Override
            public void onCancel() {
            }
        });

        dialog.setDialogCallback(new BaseDialogFragment.AdCallback() {

            @Override
            public void onDismiss() {
                dialogShowing = false;
            }

            @Override
            public void onResult(int requestCode, Object data) {

            }
        });
        dialog.showDialog(fragmentManager);
    }

    /**
     * Stamps the current time so buildNotificationOrderList leaves this tip out for the rest of
     * the local day. The guide list is not rebuilt because this tip is only in the notification
     * list. Confirming opens the persistent channel's system settings, and neither button chains.
     */
    public static void showPersistentChannelDialog(final Activity activity, FragmentManager fragmentManager) {
        PreferenceStore.getInstance().put("TIP_LAST_TIME_SYSTEM_NOTIFICATION_CHANNEL_PERSISTENT", System.currentTimeMillis());

        final MessageDialog dialog = MessageDialog.newInstance(activity.getResources().getString(R.string.channel_tip_title),
                activity.getResources().getString(R.string.channel_tip_content),
                activity.getResources().getString(R.string.go_to_settings),
                activity.getResources().getString(R.string.not_now));

        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                NotificationHelper.openChannelSettings(activity, "CHANNEL_ID_PERSISTENT_NOTIFICATION");
            }

            @Override
            public void onCancel() {
            }
        });

        dialog.setDialogCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onDismiss() {
                dialogShowing = false;
            }

            @Override
            public void onResult(int requestCode, Object data) {

            }
        });
        dialog.showDialog(fragmentManager);
    }

    /**
     * Confirming opens the prayer-time channel's system settings. Neither button chains to another
     * tip, and the dismiss callback releases the lock.
     */
    public static void showPrayChannelDialog(final Activity activity, FragmentManager fragmentManager) {
        // Stamped like the persistent-channel tip, checked under
        // TIP_LAST_TIME_SYSTEM_NOTIFICATION_CHANNEL_PRAY.
        PreferenceStore.getInstance().put("TIP_LAST_TIME_SYSTEM_NOTIFICATION_CHANNEL_PRAY", System.currentTimeMillis());

        final MessageDialog dialog = MessageDialog.newInstance(activity.getResources().getString(R.string.pray_channel_tip_title),
                activity.getResources().getString(R.string.pray_channel_tip_content),
                activity.getResources().getString(R.string.go_to_settings),
                activity.getResources().getString(R.string.not_now));

        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                NotificationHelper.openChannelSettings(activity, "CHANNEL_ID_PRAYTIME");
            }

            @Override
            public void onCancel() {
            }
        });

        dialog.setDialogCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onDismiss() {
                dialogShowing = false;
            }

            @Override
            public void onResult(int requestCode, Object data) {

            }
        });
        dialog.showDialog(fragmentManager);
    }

    /**
     * Stamps the day the same way as the channel tips. Cancel is the only path here that chains to
     * the next tip; confirm opens the app's notification settings instead.
     */
    public static void showSystemSwitchDialog(final Activity activity, FragmentManager fragmentManager) {
        PreferenceStore.getInstance().put("TIP_LAST_TIME_SYSTEM_NOTIFICATION_SWITCH", System.currentTimeMillis());
        final MessageDialog dialog = MessageDialog.newInstance(activity.getResources().getString(R.string.switch_tip_title),
                activity.getResources().getString(R.string.switch_tip_content),
                activity.getResources().getString(R.string.go_to_settings),
                activity.getResources().getString(R.string.not_now));

        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                NotificationHelper.openAppNotificationSettings(activity);
            }

            @Override
            public void onCancel() {
                // Cleared first for the same reason as in the alarm dialog, because
                // showNextGuideDialog would otherwise return at once.
                dialogShowing = false;
                showNextGuideDialog(activity, fragmentManager);
            }
        });

        dialog.setDialogCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onDismiss() {
                dialogShowing = false;
            }

            @Override
            public void onResult(int requestCode, Object data) {

            }
        });
        dialog.showDialog(fragmentManager);
    }
}
