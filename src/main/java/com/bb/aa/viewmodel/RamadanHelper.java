/*
 * Keeps a JSON list of Ramadan reminders in preferences and builds the typed rows of a Ramadan
 * detail screen. getCachedReminders reads the reminder cache and sets a countdown text on each
 * entry. getReminderList merges those entries with fresh defaults, whose times
 * createDefaultReminders and fillReminderTime take from today's prayer calendar, then sorts the
 * result by time and writes it back. buildDetailList turns a RamadanData, either passed in or
 * parsed from the detail cache, into an ordered row list and embeds that reminder list along the
 * way. State is shared only through preference keys: the reminder cache, the detail cache and a
 * first-visit flag.
 */
package com.bb.aa.viewmodel;

import android.text.TextUtils;

import com.bb.aa.banner.BannerUrlProvider;
import com.app.util.NotificationSettings;
import com.app.util.PrayerManager;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.RandomUtils;
import com.app.core.prefs.PreferenceStore;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.PrayCalendarItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.RamadanContentItem;
import com.smart.religion.model.RamadanData;
import com.smart.religion.model.RamadanDetailListItem;
import com.smart.religion.model.RamadanDetailTxtContentItem;
import com.smart.religion.model.RamadanPlanItem;
import com.smart.religion.model.RamadanPrayItem;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.model.RamadanReminderType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class RamadanHelper {

    /**
     * Reads true until setNotFirstInPrayFragment has stored false, because the default of true
     * applies whenever the key has never been written.
     */
    public static boolean isFirstInPrayFragment() {
        return (boolean) PreferenceStore.getInstance().getValue("RAMADAN_FIRST_IN_PRAYFRAGMENT", true);
    }

    public static void setNotFirstInPrayFragment() {
        PreferenceStore.getInstance().putValue("RAMADAN_FIRST_IN_PRAYFRAGMENT", false);
    }

    /**
     * Copies only the checked flag onto the cached reminder with the same id. It writes nothing
     * when the cache is empty or no id matches. The saved list also carries the countdown texts
     * that getCachedReminders has just recomputed.
     */
    public static void updateReminderChecked(RamadanReminderItem item) {

        ArrayList<RamadanReminderItem> reminderList = getCachedReminders();
        if(reminderList==null || reminderList.size() == 0) {
            return;
        }

        boolean isChanged = false;
        if(reminderList!=null && reminderList.size()>0) {
            for(RamadanReminderItem remItem : reminderList) {
                // The first match wins; any later entry with the same id keeps its old flag.
                if(item.getId()-remItem.getId() == 0) {
                    remItem.setChecked(item.isChecked());
                    isChanged = true;
                    break;
                }
            }
        }
        if(isChanged) {
            saveReminders(reminderList);
        }
    }

    /**
     * The item is appended without checking for an existing id, so adding the same reminder twice
     * stores two entries.
     */
    public static void addReminder(RamadanReminderItem item) {
        ArrayList<RamadanReminderItem> reminders = getCachedReminders();
        if (reminders == null || reminders.size() == 0) {
            reminders = new ArrayList<RamadanReminderItem>();
        }

        reminders.add(item);

        // RamadanReminderComparator orders entries by their time strings; for zero-padded "HH:mm"
        // values such as "04:10" and "19:45" that is chronological order.
        Collections.sort(reminders, new RamadanReminderComparator());

        saveReminders(reminders);
    }

    /**
     * Removes the first reminder with a matching id and writes the JSON directly rather than
     * through saveReminders, so a list emptied by this delete is still stored. saveReminders would
     * skip an empty list.
     */
    public static void deleteReminder(long id) {
        ArrayList<RamadanReminderItem> reminders = getCachedReminders();
        if(reminders == null || reminders.size() == 0) {
            return;
        }

        boolean isFound = false;

        for(RamadanReminderItem item : reminders) {
            if((id - item.getId()) == 0) {
                // The loop breaks right after the removal, so the for-each iterator never advances
                // past the structural change and cannot throw ConcurrentModificationException.
                reminders.remove(item);
                isFound = true;
                break;
            }
        }

        if(isFound) {
            PreferenceStore.getInstance().putString("DATA_CACHE_RAMADAN_REMINDERS", JsonUtils.toJson(reminders));
        }
    }

    /**
     * Returns null only when no detail JSON is cached; cached JSON that parses to null still
     * yields an empty list from buildDetailList.
     */
    public static ArrayList<RamadanDetailListItem> getCachedDetailList() {
        String json = PreferenceStore.getInstance().getString("DATA_CACHE_RAMADAN_DETAIL", "");
        if (!DeviceUtils.isEmptyOrNull(json)) {
            return buildDetailList(JsonUtils.fromJson(json, RamadanData.class));
        }
        return null;
    }

    /**
     * Null clears the cache by storing an empty string, which getCachedDetailList treats as
     * nothing cached.
     */
    public static void saveDetailCache(RamadanData data) {
        if(data == null) {
            PreferenceStore.getInstance().putString("DATA_CACHE_RAMADAN_DETAIL", "");
        }else {
            PreferenceStore.getInstance().putString("DATA_CACHE_RAMADAN_DETAIL", JsonUtils.toJson(data));
        }
    }

    /**
     * Null or empty lists are ignored, so this can never clear the reminder cache; the previous
     * JSON stays in place.
     */
    public static void saveReminders(ArrayList<RamadanReminderItem> reminders) {
        if(reminders!=null && reminders.size()>0) {
            PreferenceStore.getInstance().putString("DATA_CACHE_RAMADAN_REMINDERS", JsonUtils.toJson(reminders));
        }
    }

    /**
     * Rows come out in a fixed order: header (1), today's prayer (2), plan (3), reminders (4),
     * banner (10), content header (9) followed by content rows (5, 6, 7 or 0), and share (8). Only
     * the header and reminder rows are always present. Null data gives an empty list with no
     * header. Building the list also rewrites the reminder cache through getReminderList.
     */
    public static ArrayList<RamadanDetailListItem> buildDetailList(RamadanData data) {
        if(data == null) {
            return new ArrayList<RamadanDetailListItem>();
        }

        ArrayList<RamadanDetailListItem> detailLists = new ArrayList<RamadanDetailListItem>();

        //first item
        RamadanDetailListItem firstItem = new RamadanDetailListItem();
        firstItem.setItemType(1);
        detailLists.add(firstItem);

        //pray item
        if(data.getPray()!=null && data.getPray().size()>0) {
            // Dates are matched as "yyyyMMdd" strings, and only the first item for today with a
            // non-empty meaning becomes a row.
            String today = DateUtils.formatDate(new Date(), "yyyyMMdd");

            for(RamadanPrayItem item : data.getPray()) {
                if(TextUtils.equals(item.getDate(), today) && !DeviceUtils.isEmptyOrNull( item.getMeaning())) {
                    RamadanDetailListItem todayPray = new RamadanDetailListItem();
                    todayPray.setPray(item);
                    todayPray.setItemType(2);
                    detailLists.add(todayPray);
                    break;
                }
            }
        }

        //plan item
        if(data.getPlan() != null && data.getPlan().size() > 0) {
            for (RamadanPlanItem item : data.getPlan()) {
                // Formats the participant count in place on each plan item. Above 10000 it shows
                // tens of thousands with "W+", so 25300 becomes "2W+". From 1001 to 10000 it shows
                // thousands with "K+", so 10000 becomes "10K+" and 4500 becomes "4K+". Otherwise
                // it shows the plain integer, e.g. 800. Items whose count is 0 or below keep their
                // existing join_str.
                if (item.getJoin() > 0) {
                    double join = item.getJoin();
                    if ((join - 10000) > 0) {
                        int joinInt = (int) (join / 10000);
                        item.setJoin_str(joinInt + "W+");
                    } else if (join > 1000) {
                        int joinInt = (int) (join / 1000);
                        item.setJoin_str(joinInt + "K+");
                    } else {
                        int joinInt = (int) (join);
                        item.setJoin_str(joinInt + "");
                    }
                }
            }

            RamadanDetailListItem planTitle = new RamadanDetailListItem();
            planTitle.setItemType(3);
            planTitle.setPlan(data.getPlan());
            detailLists.add(planTitle);
        }

        //reminder item
        RamadanDetailListItem remindersTitle = new RamadanDetailListItem();
        remindersTitle.setItemType(4);
        // getReminderList may replace fixed-type entries with fresh defaults and saves the merged
        // list as a side effect.
        remindersTitle.setReminderItems(getReminderList());
        detailLists.add(remindersTitle);

        //banner item
        String banner = BannerUrlProvider.getBannerUrl();
        if (!DeviceUtils.isEmptyOrNull(banner)) {
            String url = banner;
            RamadanDetailListItem itemPic = new RamadanDetailListItem();
            itemPic.setItemType(10);
            itemPic.setPicUrl(url);
            detailLists.add(itemPic);
        }

        //content
        if(data.getContent()!=null && data.getContent().size()>0) {
            ArrayList<RamadanDetailListItem> contents = new ArrayList<RamadanDetailListItem>();
            for(RamadanContentItem contentItem : data.getContent()) {
                // Each type-1 item gets its own row, and a non-empty content string is first
                // parsed into a list of RamadanDetailTxtContentItem.
                if(contentItem.getType() == 1) {
                    if(!DeviceUtils.isEmptyOrNull(contentItem.getContent())) {
                        contentItem.setContent_list(JsonUtils.fromJsonList(contentItem.getContent(), RamadanDetailTxtContentItem.class));
                    }

                    RamadanDetailListItem textItem = new RamadanDetailListItem();
                    textItem.setItemType(mapItemType(contentItem.getType()));
                    ArrayList<RamadanContentItem> internalList = new ArrayList<RamadanContentItem>();
                    internalList.add(contentItem);
                    textItem.setContent(internalList);
                    contents.add(textItem);
                    continue;
                }

                // group items of the same mode into one list item
                boolean isFound = false;
                for(RamadanDetailListItem listItem : contents) {
                    if(listItem.getContent()!=null && listItem.getContent().size()>0) {
                        if((contentItem.getMode() - listItem.getContent().get(0).getMode()) == 0) {
                            listItem.getContent().add(contentItem);
                            isFound = true;
                            break;
                        }
                    }
                }

                if(!isFound) {
                    RamadanDetailListItem textItem = new RamadanDetailListItem();
                    textItem.setItemType(mapItemType(contentItem.getType()));
                    ArrayList<RamadanContentItem> internalList = new ArrayList<RamadanContentItem>();
                    internalList.add(contentItem);
                    textItem.setContent(internalList);
                    contents.add(textItem);
                }
            }

            // The content header is added only when at least one content row was built, and it
            // always sits directly before those rows.
            if(contents.size()>0) {
                RamadanDetailListItem contentTitle = new RamadanDetailListItem();
                contentTitle.setItemType(9);
                detailLists.add(contentTitle);
                detailLists.addAll(contents);
            }
        }

        //share item
        String pic;
        String shareContent;
        // Image and title keys are picked by whether the user counts as an English user; the share
        // link key is the same for both. The share row needs a non-empty image and title, but the
        // link may be empty.
        if(DeviceInfo.isEnglishUser()) {
            pic = ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "ramadan_en");
            shareContent = ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "share_en_title");
        }else {
            pic = ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "ramadan_id");
            shareContent = ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "share_id_title");
        }
        String shareUrl = ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "share_link");

        if(!DeviceUtils.isEmptyOrNull(pic) && !DeviceUtils.isEmptyOrNull(shareContent)) {
            RamadanDetailListItem item = new RamadanDetailListItem();
            item.setItemType(8);
            item.setPicUrl(pic);
            item.setShareContent(shareContent);
            item.setShareUrl(shareUrl);
            detailLists.add(item);
        }

        return detailLists;
    }

    /**
     * Missing cache returns a new empty list; otherwise the list is whatever fromJsonList returns.
     * Each parsed entry gets a countdown in hours and minutes to its time later today. For
     * example, at 14:30 (870 min) a reminder at 18:05 (1085 min) gives 215 min, which shows as 3 h
     * 35 min. Times already past today show 0 and 0.
     */
    public static ArrayList<RamadanReminderItem> getCachedReminders(){
        String json = PreferenceStore.getInstance().getString("DATA_CACHE_RAMADAN_REMINDERS", "");
        if(DeviceUtils.isEmptyOrNull(json)) {
            return new ArrayList<RamadanReminderItem>();
        }else {
            ArrayList<RamadanReminderItem> cachedReminders = JsonUtils.fromJsonList(json, RamadanReminderItem.class);

            if(cachedReminders!=null && cachedReminders.size()>0) {

                String curtime = DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm");
                int cur_60 = PrayerManager.toMinutes(curtime);

                for(RamadanReminderItem remind : cachedReminders) {
                    long diff = PrayerManager.toMinutes(remind.getTime()) - cur_60;
                    if(diff < 0) {
                        remind.setContent(App.getInstance2().getString(R.string.ramadan_reminder_item_perfix, "0", "0"));
                    }else {
                        int hour = (int) (diff/60);
                        int min = (int) (diff - 60*hour);
                        remind.setContent(App.getInstance2().getString(R.string.ramadan_reminder_item_perfix, hour+"", min+""));
                    }
                }

            }
            return cachedReminders;
        }
    }

    /**
     * With an empty cache, the defaults are saved and returned as they are. Otherwise self-set
     * reminders keep their own time, and a past time counts down to the same time tomorrow. Each
     * getup, drink or tarawih entry is replaced by today's default of that type, keeping only its
     * checked flag. Entries with an empty time or another type are dropped. The result is sorted
     * and saved.
     */
    public static ArrayList<RamadanReminderItem> getReminderList() {
        ArrayList<RamadanReminderItem> cachedReminders = getCachedReminders();
        if(cachedReminders==null || cachedReminders.size() == 0) {
            ArrayList<RamadanReminderItem> defaultList = createDefaultReminders();
            if(defaultList!=null && defaultList.size()>0) {
                // createDefaultReminders returns null when no getup time could be found, and then
                // nothing is added; saveReminders skips the resulting empty list.
                cachedReminders.addAll(defaultList);
            }
            //save it !!!
            saveReminders(cachedReminders);
            return cachedReminders;
        }

        ArrayList<RamadanReminderItem> filteredList = new ArrayList<RamadanReminderItem>();

        long currentTimeInMillis = System.currentTimeMillis();
        String curtime = DateUtils.formatMillis(currentTimeInMillis, "HH:mm");
        int cur_60 = PrayerManager.toMinutes(curtime);

        // Defaults are rebuilt on every call so the fixed reminder types follow today's prayer
        // times. When this is null, every fixed-type entry is left out of the returned and saved
        // list.
        ArrayList<RamadanReminderItem> defaultList = createDefaultReminders();

        for(RamadanReminderItem rem : cachedReminders) {
            if(DeviceUtils.isEmptyOrNull(rem.getTime())) {
                continue;
            }

            if(rem.getType() == RamadanReminderType.TYPE_SELF) {
                long diff = PrayerManager.toMinutes(rem.getTime()) - cur_60;
                if (diff < 0) {
                    rem.setContent(buildCountdownContent(rem, curtime, currentTimeInMillis));
                } else {
                    int hour = (int) (diff / 60);
                    int min = (int) (diff - 60 * hour);
                    rem.setContent(App.getInstance2().getString(R.string.ramadan_reminder_item_perfix, hour + "", min + ""));
                }
                filteredList.add(rem);
            }else if(rem.getType() == RamadanReminderType.TYPE_TARAWIH) {
                if(defaultList!=null && defaultList.size()>0) {
                    for(RamadanReminderItem item : defaultList) {
                        if(item.getType() == RamadanReminderType.TYPE_TARAWIH) {
                            item.setChecked(rem.isChecked());
                            filteredList.add(item);
                            break;
                        }
                    }
                }
            }else if(rem.getType() == RamadanReminderType.TYPE_GETUP) {
                if (defaultList != null && defaultList.size() > 0) {
                    for (RamadanReminderItem item : defaultList) {
                        if (item.getType() == RamadanReminderType.TYPE_GETUP) {
                            item.setChecked(rem.isChecked());
                            filteredList.add(item);
                            break;
                        }
                    }
                }
            }else if(rem.getType() == RamadanReminderType.TYPE_DRINK) {
                if (defaultList != null && defaultList.size() > 0) {
                    for (RamadanReminderItem item : defaultList) {
                        if (item.getType() == RamadanReminderType.TYPE_DRINK) {
                            item.setChecked(rem.isChecked());
                            filteredList.add(item);
                            break;
                        }
                    }
                }
            }

        }

        Collections.sort(filteredList, new RamadanReminderComparator());

        //cache the result
        saveReminders(filteredList);
        return filteredList;
    }

    /**
     * Builds getup, drink and tarawih reminders in that order. Each is unchecked and Ramadan-only,
     * with an id of the current millis plus a random offset. It returns null when the getup time
     * cannot be filled, meaning no calendar entry or time data for today. The drink and tarawih
     * times are not checked that way.
     */
    public static ArrayList<RamadanReminderItem> createDefaultReminders() {
        ArrayList<RamadanReminderItem> defaultList = new ArrayList<RamadanReminderItem>();

        long currentTimeInMillis = System.currentTimeMillis();
        String currentTimeStr = DateUtils.formatMillis(currentTimeInMillis, "HH:mm");
        int cur_60 = PrayerManager.toMinutes(currentTimeStr);

        //make three items
        //1 wake up item
        {
            RamadanReminderItem itemGetup = new RamadanReminderItem();
            itemGetup.setId(System.currentTimeMillis() + RandomUtils.randomInRange(1, 10000));
            itemGetup.setType(RamadanReminderType.TYPE_GETUP);
            fillReminderTime(itemGetup);
            if (DeviceUtils.isEmptyOrNull(itemGetup.getTime())) {
                return null;
            }

            itemGetup.setChecked(false);
            itemGetup.setRamadanOnly(true);
            itemGetup.setName(App.getInstance2().getString(R.string.reminder_name_getup_default));
            // The comparison is in minutes since midnight. A time already passed today switches to
            // the countdown to the same time tomorrow.
            long diff = PrayerManager.toMinutes(itemGetup.getTime()) - cur_60;
            if(diff < 0) {
                itemGetup.setContent(buildCountdownContent(itemGetup, currentTimeStr, currentTimeInMillis));
            }else {
                int hour_diff = (int) (diff/60);
                int min_diff = (int)(diff - hour_diff*60);
                itemGetup.setContent(App.getInstance2().getString(R.string.ramadan_reminder_item_perfix, hour_diff + "", min_diff + ""));
            }
            defaultList.add(itemGetup);
        }

        //2 drink item
        {
            RamadanReminderItem itemDrink = new RamadanReminderItem();
            itemDrink.setId(System.currentTimeMillis() + RandomUtils.randomInRange(1, 10000));
            itemDrink.setType(RamadanReminderType.TYPE_DRINK);
            fillReminderTime(itemDrink);
            itemDrink.setChecked(false);
            itemDrink.setRamadanOnly(true);
            itemDrink.setName(App.getInstance2().getString(R.string.reminder_name_drink_default));
            long diff = PrayerManager.toMinutes(itemDrink.getTime()) - cur_60;
            if (diff < 0) {
                itemDrink.setContent(buildCountdownContent(itemDrink, currentTimeStr, currentTimeInMillis));
            } else {
                int hour_diff = (int) (diff / 60);
                int min_diff = (int) (diff - hour_diff * 60);
                itemDrink.setContent(App.getInstance2().getString(R.string.ramadan_reminder_item_perfix, hour_diff + "", min_diff + ""));
            }
            defaultList.add(itemDrink);
        }

        //3 taraweeh item
        {
            RamadanReminderItem itemTaraweeh = new RamadanReminderItem();
            itemTaraweeh.setId(System.currentTimeMillis() + RandomUtils.randomInRange(1, 10000));
            itemTaraweeh.setType(RamadanReminderType.TYPE_TARAWIH);
            fillReminderTime(itemTaraweeh);
            itemTaraweeh.setChecked(false);
            itemTaraweeh.setRamadanOnly(true);
            itemTaraweeh.setName(App.getInstance2().getString(R.string.reminder_name_taraweeh_default));
            long diff = PrayerManager.toMinutes(itemTaraweeh.getTime()) - cur_60;
            if (diff < 0) {
                itemTaraweeh.setContent(buildCountdownContent(itemTaraweeh, currentTimeStr, currentTimeInMillis));
            } else {
                int hour_diff = (int) (diff / 60);
                int min_diff = (int) (diff - hour_diff * 60);
                itemTaraweeh.setContent(App.getInstance2().getString(R.string.ramadan_reminder_item_perfix, hour_diff + "", min_diff + ""));
            }
            defaultList.add(itemTaraweeh);
        }

        return defaultList;
    }

    /**
     * Finds today's calendar entry by comparing its numeric date with today's "yyyyMMdd" value.
     * The item is left untouched when no entry or time data exists. shiftTime gets isha and +20
     * for tarawih, fajr and minus (no-food time + 60) for getup, and fajr and minus the no-food
     * time for drink. Any other type is given an empty time.
     */
    public static void fillReminderTime(RamadanReminderItem item) {
        String today = DateUtils.formatDate(new Date(), "yyyyMMdd");
        long today_ = Long.parseLong(today);

        PrayCalendarItem todayItem = null;
        ArrayList<PrayCalendarItem> prayCalendar = PrayerManager.getInstance().getPrayCalendar();
        for(PrayCalendarItem calendarItem : prayCalendar) {
            if(calendarItem.getDate() - today_ == 0) {
                todayItem = calendarItem;
                break;
            }
        }

        if(todayItem == null) {
            return;
        }

        PrayerTimeData time = todayItem.getTime();
        if(time == null) {
            return;
        }

        int type = item.getType();
        String timeStr = "";
        if(type == RamadanReminderType.TYPE_TARAWIH) {
            timeStr = PrayerManager.shiftTime(time.getIsha(), 20);
        }else if(type == RamadanReminderType.TYPE_GETUP) {
            timeStr = PrayerManager.shiftTime(time.getFajr(), -(NotificationSettings.getNoFoodTime() + 60));
        }else if(type == RamadanReminderType.TYPE_DRINK){
            timeStr = PrayerManager.shiftTime(time.getFajr(), -NotificationSettings.getNoFoodTime());
        }

        item.setTime(timeStr);
        item.setTime_show(DateUtils.to12HourTime(timeStr));
    }

    // countdown to the reminder time on the next day
    public static String buildCountdownContent(RamadanReminderItem reminderItem, String time, long timeInMills) {
        Calendar cal = Calendar.getInstance();
        String[] split = reminderItem.getTime().split(":");

        // The day is added before the hour and minute are set, so Calendar rolls month and year
        // ends over correctly.
        cal.add(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
        cal.set(Calendar.MINUTE, Integer.parseInt(split[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long diffTo = cal.getTimeInMillis();

        int diff = (int) ((diffTo - timeInMills )/1000);
        int hour = 0;

        if(3600 <= diff) {
            hour = diff/3600;
            diff -= hour*3600;
        }
        int min = 60 <= diff ? diff/60 : 0;

        return App.getInstance2().getString(R.string.ramadan_reminder_item_perfix, hour+"", min+"");
    }

    /**
     * Maps content types 1, 2 and 3 to row types 5, 6 and 7; any other value maps to 0.
     */
    public static int mapItemType(int type) {
        if(type == 1) {
            return 5;
        }else if(type == 2) {
            return 6;
        }else if(type == 3) {
            return 7;
        }else  {
            return 0;
        }
    }

    /**
     * The comparator is raw and casts both arguments, so a list holding anything other than
     * RamadanReminderItem throws ClassCastException while sorting. A US-locale Collator compares
     * the time strings, and the result is normalised to -1, 0 or 1.
     */
    public static class RamadanReminderComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            RamadanReminderItem item1 = (RamadanReminderItem)lhs;
            RamadanReminderItem item2 = (RamadanReminderItem)rhs;

            Collator myCollator = Collator.getInstance(Locale.US);
            int compare = myCollator.compare(item1.getTime(), item2.getTime());
            return Integer.compare(compare, 0);
        }
    }

}
