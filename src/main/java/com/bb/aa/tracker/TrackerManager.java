/*
 * Keeps a daily tracker in the default KVStorage as JSON text or boolean flags. Stored are the
 * list of tracker items, a per-day list of checked item ids, a list of every day key written so
 * far, and per-day report, per-day ad and one-time guide flags. Readers parse on every call and
 * fall back to defaults, null or zero when data is missing or unparsable. Writers re-read, modify
 * and store the whole list. Only ids 1 to 5 count as prayed, complete a day or map to prayer
 * times.
 */
package com.bb.aa.tracker;

import com.alibaba.fastjson.JSON;
import com.sellerex.calendar.CalendarDay;
import com.evtator.common.base.BaseApp;
import com.app.util.PrayerManager;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.smart.religion.R;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.TrackerItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrackerManager {

    /**
     * Appends with no duplicate check. When nothing is stored yet, getTrackerItems substitutes the
     * defaults, so the write persists all ten defaults plus the new item.
     */
    public static void addTrackerItem(TrackerItemData item) {
        List<TrackerItemData> allItems = getTrackerItems();
        allItems.add(item);
        String result = JSON.toJSONString(allItems);
        KVStorage.openDefaultStorage().putString("key_track_display", result);
    }

    public static void removeTrackerItem(TrackerItemData item) {
        if (item == null) {
            return;
        }
        List<TrackerItemData> allItems = getTrackerItems();
        Iterator<TrackerItemData> iterator = allItems.iterator();
        while (iterator.hasNext()) {
            TrackerItemData data = iterator.next();
            // Matches by name, not id, and removes only the first match. The list is written back
            // even when nothing matched, which also stores the defaults if none were saved.
            if (item.getName().equals(data.getName())) {
                iterator.remove();
                break;
            }
        }
        String result = JSON.toJSONString(allItems);
        KVStorage.openDefaultStorage().putString("key_track_display", result);
    }

    /**
     * Builds ten items with localized names and none marked custom. Ids 1 to 5 start selected; ids
     * 10, 6, 7, 8 and 9, in that list order, start unselected. A fresh list is built on each call.
     */
    public static List<TrackerItemData> getDefaultTrackerItems() {
        List<TrackerItemData> items = new ArrayList<>();
        TrackerItemData tid1 = new TrackerItemData();
        tid1.setName(BaseApp.getInstance().getResources().getString(R.string.str_fajr));
        tid1.setCustom(false);
        tid1.setSelected(true);
        tid1.setId(1);
        items.add(tid1);

        TrackerItemData tid2 = new TrackerItemData();
        tid2.setName(BaseApp.getInstance().getResources().getString(R.string.str_dhuhr));
        tid2.setCustom(false);
        tid2.setSelected(true);
        tid2.setId(2);
        items.add(tid2);

        TrackerItemData tid3 = new TrackerItemData();
        tid3.setName(BaseApp.getInstance().getResources().getString(R.string.str_asr));
        tid3.setCustom(false);
        tid3.setSelected(true);
        tid3.setId(3);
        items.add(tid3);

        TrackerItemData tid4 = new TrackerItemData();
        tid4.setName(BaseApp.getInstance().getResources().getString(R.string.str_maghrib));
        tid4.setCustom(false);
        tid4.setSelected(true);
        tid4.setId(4);
        items.add(tid4);

        TrackerItemData tid5 = new TrackerItemData();
        tid5.setName(BaseApp.getInstance().getResources().getString(R.string.str_isha));
        tid5.setCustom(false);
        tid5.setSelected(true);
        tid5.setId(5);
        items.add(tid5);

        TrackerItemData tid0 = new TrackerItemData();
        tid0.setName(BaseApp.getInstance().getResources().getString(R.string.str_tahajjud));
        tid0.setCustom(false);
        tid0.setSelected(false);
        tid0.setId(10);
        items.add(tid0);

        TrackerItemData tid6 = new TrackerItemData();
        tid6.setName(BaseApp.getInstance().getResources().getString(R.string.str_fast));
        tid6.setCustom(false);
        tid6.setSelected(false);
        tid6.setId(6);
        items.add(tid6);


        TrackerItemData tid7 = new TrackerItemData();
        tid7.setName(BaseApp.getInstance().getResources().getString(R.string.str_dhikr));
        tid7.setCustom(false);
        tid7.setSelected(false);
        tid7.setId(7);
        items.add(tid7);

        TrackerItemData tid8 = new TrackerItemData();
        tid8.setName(BaseApp.getInstance().getResources().getString(R.string.str_quran));
        tid8.setCustom(false);
        tid8.setSelected(false);
        tid8.setId(8);
        items.add(tid8);

        TrackerItemData tid9 = new TrackerItemData();
        tid9.setName(BaseApp.getInstance().getResources().getString(R.string.str_sadaqa));
        tid9.setCustom(false);
        tid9.setSelected(false);
        tid9.setId(9);
        items.add(tid9);
        return items;
    }

    public static List<TrackerItemData> getSelectedTrackerItems() {
        List<TrackerItemData> allItems = getTrackerItems();
        List<TrackerItemData> selectedItems = new ArrayList<>();
        for (TrackerItemData item : allItems) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Counts the ids 1 to 5 checked under the given day key. For example, stored [1, 3, 6, 10]
     * gives 2. Missing or unreadable data gives 0.
     */
    public static int getPrayedCount(String key) {
        List<Long> items = getTrackerStates(key);
        if (CollectionUtils.isCollectionEmpty(items)) {
            return 0;
        }
        int count = 0;
        for (Long id : items) {
            if (id == 1 || id == 2 || id == 3 || id == 4 || id == 5) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Counts the saved day keys that have at least one id from 1 to 5 checked. A day whose list
     * was emptied by unchecking stays in the date list but is not counted. Unparsable date data
     * gives 0.
     */
    public static int getCompletedDayCount() {
        List<String> items = null;
        try {
            String data = KVStorage.openDefaultStorage().getString("key_save_tracker_date", "");
            if (DeviceUtils.isNotEmpty(data)) {
                items = JSON.parseArray(data, String.class);
            }
        } catch (Exception e) {
            if (LogUtils.enabled){
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }

        if (CollectionUtils.isCollectionEmpty(items)) {
            return 0;
        }

        int count = 0;
        for (String id : items) {
            if (TrackerManager.hasCompletedTrackerOn(id)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Maps an item to its prayer time in minutes using PrayerManager's loaded data. Returns -1 for
     * a null item, when no data is loaded, or for any id outside 1 to 5, such as the default ids 6
     * to 10.
     */
    public static int getPrayerTimeMinutes(TrackerItemData item) {
        if (item == null) {
            return -1;
        }
        PrayerTimeData data = PrayerManager.getInstance().loadData();
        if (data == null) {
            return -1;
        }
        if (item.getId() == 1) {
            return PrayerManager.toMinutes(data.getFajr());
        } else if (item.getId() == 2) {
            return PrayerManager.toMinutes(data.getDhuhr());
        } else if (item.getId() == 3) {
            return PrayerManager.toMinutes(data.getAsr());
        } else if (item.getId() == 4) {
            return PrayerManager.toMinutes(data.getMaghrib());
        } else if (item.getId() == 5) {
            return PrayerManager.toMinutes(data.getIsha());
        }
        return -1;
    }

    /**
     * Returns the saved configuration, or the defaults when it is missing, empty or fails to
     * parse. The defaults are not stored here, so they stay unsaved until a writer runs. Each call
     * returns a new list, so edits to it take effect only after a write.
     */
    public static List<TrackerItemData> getTrackerItems() {
        List<TrackerItemData> allItems = null;
        try {
            String data = KVStorage.openDefaultStorage().getString("key_track_display", "");
            if (DeviceUtils.isNotEmpty(data)) {
                allItems = JSON.parseArray(data, TrackerItemData.class);
            }
            if (CollectionUtils.isCollectionEmpty(allItems)) {
                allItems = getDefaultTrackerItems();
            }
        } catch (Exception e) {
            if (LogUtils.enabled){
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
            allItems = getDefaultTrackerItems();
        }
        return allItems;
    }


    /**
     * Returns 0 when today has no checked ids, 1 when it has some and today is marked reported,
     * and 2 when it has some but is not reported.
     */
    public static int getTodayTrackerState() {
        CalendarDay today = CalendarDay.today();
       // The day key is year, month and day joined by hyphens with no zero padding. Callers of
       // saveTrackerState must use the same form for today's data to be found here.
       List<Long> items = getTrackerStates(today.getYear() + "-" + today.getMonth() + "-" + today.getDay());
        if (CollectionUtils.isCollectionEmpty(items)) {
            return 0;
        } else {
            if (isTodayReported()) {
                return 1;
            } else {
                return 2;
            }
        }
    }


    /**
     * Returns null rather than an empty list when nothing is stored or parsing fails, so callers
     * test with isCollectionEmpty.
     */
    public static List<Long> getTrackerStates(String key) {
        try {
            String data = KVStorage.openDefaultStorage().getString("key_track_state_" + key, "");
            if (DeviceUtils.isNotEmpty(data)) {
                return JSON.parseArray(data, Long.class);
            }
        } catch (Exception e) {
            if (LogUtils.enabled){
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Returns true as soon as any id from 1 to 5 is found, so a day with only ids 6 to 10 is not
     * complete.
     */
    public static boolean hasCompletedTrackerOn(String key) {
        List<Long> items = getTrackerStates(key);
        if (CollectionUtils.isCollectionEmpty(items)) {
            return false;
        }
        for (Long id : items) {
            if (id == 1 || id == 2 || id == 3 || id == 4 || id == 5) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTodayReported() {
        CalendarDay today = CalendarDay.today();
        // The flag key puts the unpadded year-month-day text directly after the prefix.
        // markTodayReported builds the key the same way, so the two must change together.
        String key = "" + today.getYear() + "-" + today.getMonth() + "-" + today.getDay();
        return KVStorage.openDefaultStorage().getBoolean("key_save_report_state" + key, false);
    }

    public static boolean isAdShownToday(String tid) {
        // The key combines the current ISO date with the caller's id, giving each id one flag per
        // day. Flags from earlier days stay stored but are not read here.
        String id = "key_is_show_ad_today" + DateUtils.formatIsoDate(System.currentTimeMillis()) + tid;
        return KVStorage.openDefaultStorage().getBoolean(id, false);
    }

    public static boolean isTrackerGuideShown() {
        return KVStorage.openDefaultStorage().getBoolean("key_save_tracker_guide", false);
    }

    public static void markAdShownToday(String tid) {
        // This must build the same key as isAdShownToday. If the date changes between the two
        // calls, the flag is stored under the new day.
        String id = "key_is_show_ad_today" + DateUtils.formatIsoDate(System.currentTimeMillis()) + tid;
        KVStorage.openDefaultStorage().putBoolean(id, true);
    }

    public static void markTrackerGuideShown() {
        KVStorage.openDefaultStorage().putBoolean("key_save_tracker_guide", true);
    }

    public static void markTodayReported() {
        CalendarDay today = CalendarDay.today();
        String key = "" + today.getYear() + "-" + today.getMonth() + "-" + today.getDay();
        KVStorage.openDefaultStorage().putBoolean("key_save_report_state" + key, true);
    }

    /**
     * Adds the day key only if it is absent, so the list stays free of duplicates. A parse failure
     * is logged and leaves the stored list unchanged.
     */
    public static void saveTrackerDate(String key) {
        try {
            String data = KVStorage.openDefaultStorage().getString("key_save_tracker_date", "");
            List<String> items = null;
            if (DeviceUtils.isNotEmpty(data)) {
                items = JSON.parseArray(data, String.class);
            }
            if (items == null) {
                items = new ArrayList<>();
            }
            if (!items.contains(key)) {
                items.add(key);
            }

            KVStorage.openDefaultStorage().putString("key_save_tracker_date", JSON.toJSONString(items));
        } catch (Exception e) {
            if (LogUtils.enabled){
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    /**
     * Toggles one id in the day's checked list. For example, stored [1, 2] with id 2 unselected
     * becomes [1], and with id 4 selected becomes [1, 2, 4]. Selecting an id that is already
     * present adds nothing.
     */
    public static void saveTrackerState(long id, boolean isSelected, String key) {
        try {
            String data = KVStorage.openDefaultStorage().getString("key_track_state_" + key, "");
            List<Long> allItems = null;
            if (DeviceUtils.isNotEmpty(data)) {
                allItems = JSON.parseArray(data, Long.class);
            }
            if (CollectionUtils.isCollectionEmpty(allItems)) {
                allItems = new ArrayList<>();
            }
            if (isSelected) {
                if (!allItems.contains(id)) {
                    allItems.add(id);
                }
            } else {
                // The primitive long boxes to Long, so this removes by value rather than by index.
                allItems.remove(id);
            }
            String result = JSON.toJSONString(allItems);
            KVStorage.openDefaultStorage().putString("key_track_state_" + key, result);
            // The day is recorded in the date list even when its list becomes empty;
            // getCompletedDayCount then skips that day.
            saveTrackerDate(key);
        } catch (Exception e) {
            if (LogUtils.enabled){
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }


    /**
     * Returns 0 on success, 1 for a null item, 2 when the request would deselect while only one
     * item is selected, and 3 when it would select while ten are already selected.
     */
    public static int setTrackerSelected(TrackerItemData item, boolean isSelected) {
        if (item == null) {
            return 1;
        }
        List<TrackerItemData> allItems = getTrackerItems();
        int selCount = 0;
        for (TrackerItemData data : allItems) {
            if (data.isSelected()) {
                selCount++;
            }
        }
        // The limits are checked from the count alone, before looking at the item, so deselecting
        // an already unselected item while one is selected still returns 2. Example: the defaults
        // have 5 selected, so selecting id 6 passes and is saved.
        if (selCount == 1 && !isSelected) {
            return 2;
        } else if (selCount == 10 && isSelected) {
            return 3;
        }
        // 更新该对象的选择状态
        for (TrackerItemData data : allItems) {
            // Matches by id and updates only the first match. The list is saved and 0 is returned
            // even if no id matched.
            if (item.getId() == data.getId()) {
                data.setSelected(isSelected);
                break;
            }
        }
        String result = JSON.toJSONString(allItems);
        KVStorage.openDefaultStorage().putString("key_track_display", result);
        return 0;
    }
}
