/*
 * Builds the data behind the home screen: the ordered list of home cards, the shortcut grid, date
 * labels, the prayer-time rows and the request model sent for prayer times. buildHomeShowData
 * takes a server response, picks a daily recommendation with pickRecommendItem, lays out the cards
 * and stores the result as JSON under "CACHE_HOME_DATA". loadCachedHomeData reads that key back.
 * The Ramadan helpers share getRamadanStartMillis and the two window lengths below. They also keep
 * a prayer counter and a last-prayer timestamp in PreferenceStore.
 */
package com.bb.aa.repository;

import android.content.Context;

import com.bb.aa.action.PrayerConstants;
import com.bb.aa.cache.PlanReminder;
import com.app.util.CalculateStore;
import com.app.util.GuideTipHelper;
import com.app.util.NotificationSettings;
import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.bb.aa.location.LocationHelper;
import com.bb.aa.location.LocationPrefs;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.google.android.gms.maps.model.LatLng;
import com.sellerex.calendar.CalendarDay;
import com.garvalix.labs.androidquran.model.plan.PlanBean;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.AdjustsItem;
import com.smart.religion.model.CalculaterItem;
import com.smart.religion.model.HomeFeedItem;
import com.smart.religion.model.HomeFunctionItem;
import com.smart.religion.model.HomeItem;
import com.smart.religion.model.HomeRecommendItem;
import com.smart.religion.model.HomeShowData;
import com.smart.religion.model.JuristicsItem;
import com.smart.religion.model.PrayTimeHomeData;
import com.smart.religion.model.PrayTimeHomeRequestModel;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.PrayerTimeItem;
import com.smart.religion.model.SoundSettingItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Data helper for home feature.
 */
public class HomeDataHelper {

    /**
     * 31 days in milliseconds (2,678,400,000): how long after the Ramadan start isRamadanPeriod
     * and isWithinRamadanMonth still report true.
     */
    public static long ramadanDuration = 31 * 24 * 60 * 60 * 1000L;
    /**
     * 60 days in milliseconds (5,184,000,000): how far ahead of the Ramadan start isRamadanPeriod
     * already reports true. 60*24*60*60 is 5,184,000, which fits in an int before the long
     * multiply.
     */
    public static long ramadanLeadTime = 60 * 24 * 60 * 60 * 1000L;

    // ==================== Home Data Building ====================

    public static HomeShowData buildHomeShowData(PrayTimeHomeData prayTimeHomeData) {
        HomeShowData showData = new HomeShowData();

        // L10n function names
        ArrayList<HomeFunctionItem> function = prayTimeHomeData.function;
        // Each function entry's title is overwritten in place with the English or the Indonesian
        // text, so the cached JSON keeps the localized title.
        if (function != null && function.size() > 0) {
            boolean isEn = DeviceInfo.isEnglishUser();
            for (HomeFunctionItem item : prayTimeHomeData.function) {
                item.setTitle(isEn ? item.getEnglish() : item.getIndonesia());
            }
        }

        showData.homeData = prayTimeHomeData;
        ArrayList<HomeItem> arrayList = new ArrayList<>();

        // Created but unused
        new HomeItem();

        // Recommend item
        HomeItem recommendItem = new HomeItem();
        recommendItem.setItemType(2);
        // Returns null when daily is null or empty. The recommend card is still added, with a null
        // recommend field.
        HomeRecommendItem homeRecommendItem = pickRecommendItem(prayTimeHomeData.daily);
        recommendItem.recommend = homeRecommendItem;
        showData.recommendItem = homeRecommendItem;

        recommendItem.setDataType(0);
        arrayList.add(recommendItem);

        // Red tip
        HomeItem item1 = new HomeItem();
        // The notification-problem tip card comes second, right after the recommend card. The
        // Ramadan (8) and plan (6) cards are only inserted when their checks pass, so the
        // positions of later cards vary.
        item1.setItemType(5);
        item1.redTipContent = GuideTipHelper.getNotificationProblem();
        arrayList.add(item1);

        // Ramadan section
        if (isRamadanPeriod()) {
            HomeItem item2 = new HomeItem();
            item2.setItemType(8);
            arrayList.add(item2);
        }

        // Plan section
        if (PlanReminder.isHomePlanShow()) {
            HomeItem item3 = new HomeItem();
            item3.setItemType(6);
            arrayList.add(item3);
        }

        // The type 3 card is added unconditionally, after any optional sections and before all
        // feed cards.
        HomeItem item4 = new HomeItem();
        item4.setItemType(3);
        arrayList.add(item4);

        // Feed items
        ArrayList<HomeFeedItem> feed = prayTimeHomeData.feed;
        if (feed != null) {
            for (HomeFeedItem feedItem : feed) {
                HomeItem item = new HomeItem();
                // Feed style 1 becomes card type 7 and style 2 becomes type 1. Any other style is
                // skipped, so the feed can add fewer cards than it has entries.
                int i = feedItem.style;
                if (i == 1) {
                    item.setItemType(7);
                } else if (i == 2) {
                    item.setItemType(1);
                } else {
                    continue;
                }
                item.feedItem = feedItem;
                arrayList.add(item);
            }
        }
        showData.arrayList = arrayList;

        // Serialized only after arrayList is set, so the cache holds the full card list that
        // loadCachedHomeData returns on a later start.
        KVStorage.openDefaultStorage().putString("CACHE_HOME_DATA", JsonUtils.toJson(showData));

        return showData;
    }

    /**
     * Fallback list with only the tip card (type 5) and the type 3 card, in the same order as
     * buildHomeShowData. It has no recommend, Ramadan, plan or feed cards.
     */
    public static ArrayList<HomeItem> buildDefaultHomeItems() {
        ArrayList<HomeItem> list = new ArrayList<>();
        HomeItem item1 = new HomeItem();
        item1.setItemType(5);
        item1.redTipContent = GuideTipHelper.getNotificationProblem();
        list.add(item1);

        HomeItem item2 = new HomeItem();
        item2.setItemType(3);
        list.add(item2);

        return list;
    }

    public static ArrayList<HomeFunctionItem> buildHomeFunctions(Context context) {
        ArrayList<HomeFunctionItem> items = new ArrayList<>();

        // Four fixed shortcuts in the order qibla, tasbih, Islamic calendar, prayer time. Each
        // carries a jump code string and a drawable id, and its title comes from the given
        // context's resources.
        HomeFunctionItem item0 = new HomeFunctionItem();
        item0.setTitle(context.getResources().getString(R.string.home_function_qibla));
        item0.setJump("114");
        item0.setIcon_pri(R.drawable.ic_home_fun_qibla);
        items.add(item0);

        HomeFunctionItem item5 = new HomeFunctionItem();
        item5.setTitle(context.getResources().getString(R.string.home_function_tasbih));
        item5.setJump("105");
        item5.setIcon_pri(R.drawable.ic_home_fun_tasbih);
        items.add(item5);

        HomeFunctionItem item1 = new HomeFunctionItem();
        item1.setTitle(context.getResources().getString(R.string.home_function_islamic_calendar));
        item1.setJump("106");
        item1.setIcon_pri(R.drawable.ic_home_fun_ic_calendar);
        items.add(item1);

        HomeFunctionItem item3 = new HomeFunctionItem();
        item3.setTitle(context.getResources().getString(R.string.home_function_prayer_time));
        item3.setJump("113");
        item3.setIcon_pri(R.drawable.ic_home_fun_prayer_time);
        items.add(item3);

        return items;
    }

    public static HomeShowData loadCachedHomeData() {
        // Reads the empty string when nothing was stored, so the method returns null rather than
        // parsing.
        String string = KVStorage.openDefaultStorage().getString("CACHE_HOME_DATA", "");
        if (!DeviceUtils.isEmptyOrNull(string)) {
            return JsonUtils.fromJson(string, HomeShowData.class);
        }
        return null;
    }

    public static String getTodayLabel() {
        String date;
        // The label has the layout "weekday, day month". For the 7th of a month it is the weekday
        // name, ", 7 " and the month name, with names from DateUtils.
        int i = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        date = DateUtils.getCurrentMonthName();
        String week = DateUtils.getCurrentWeekdayName();
        String formatted = week + ", " + i + " " + date;
        return formatted;
    }

    public static String formatDateLabel(long dateLong) {
        // DateUtils.parseYmdToSeconds returns seconds, so the result is multiplied by 1000 before
        // Calendar.setTimeInMillis. The label uses the same layout as getTodayLabel, but for the
        // given date.
        long timeMillis = DateUtils.parseYmdToSeconds(dateLong) * 1000L;
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeMillis);
        int i = instance.get(Calendar.DAY_OF_MONTH);
        String string = DateUtils.getMonthName(instance.getTime());
        String weekdayName = DateUtils.getWeekdayName(instance);
        return weekdayName + ", " + i + " " + string;
    }

    public static boolean isRamadanPeriod() {
        long currentTimeMillis = System.currentTimeMillis();
        // Start of Ramadan in the current Hijri year
        long j = getRamadanStartMillis() - currentTimeMillis;
        if (
                (j < 0 && -j <= ramadanDuration)
                || (j > 0 && j < ramadanLeadTime)
        ) {
            return true;
        }
        return false;
    }

    public static long getRamadanStartMillis() {
        // The clone keeps the changes below off the calendar owned by CalendarDay.today().
        // Calendar months count from zero, so index 8 is the ninth month, and the time is cleared
        // to midnight of its first day.
        Calendar calendar = (Calendar) CalendarDay.today().getCalendar().clone();
        calendar.set(Calendar.MONTH, 8);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // ==================== Request Building ====================

    public static PrayTimeHomeRequestModel buildPrayTimeRequest(LatLng latLng) {
        PrayTimeHomeRequestModel model = new PrayTimeHomeRequestModel();

        // city is reused as a scratch string for each optional value below. Appending it while it
        // is still "" turns the coordinates into strings.
        String city = "";
        if (latLng != null) {
            // Coordinates are sent only when both are non-zero. A zero latitude or longitude
            // leaves both fields at their defaults.
            if (latLng.longitude != 0 && latLng.latitude != 0) {
                model.latitude = latLng.latitude + city;
                model.longitude = latLng.longitude + city;

            }
        }

        // Each location value is copied only when non-empty, so unset preferences leave the
        // model's defaults in place.
        city = LocationPrefs.getLocationCountryCode();
        if (!DeviceUtils.isEmptyOrNull(city)) {
            model.countryCode = city;
        }

        city = LocationPrefs.getLocationCountry();
        if (!DeviceUtils.isEmptyOrNull(city)) {
            model.countryName = city;
        }

        city = LocationPrefs.getLocationProvince();
        if (!DeviceUtils.isEmptyOrNull(city)) {
            model.province = city;
        }

        city = LocationPrefs.getLocationCityCode();
        if (!DeviceUtils.isEmptyOrNull(city)) {
            model.cityCode = city;
        }

        city = LocationPrefs.getLocationCity();
        if (!DeviceUtils.isEmptyOrNull(city)) {
            model.city = city;
        }
        // 1 when the user set the location manually, 0 otherwise.
        model.positionMode = LocationPrefs.isManualLocation()?1:0;

        city = PrayerManager.getInstance().getCityId();
        if (!DeviceUtils.isEmptyOrNull(city)) {
            model.prayCityId = city;
        }

        // The calculation, juristic and adjusting methods are sent as their numeric ids in string
        // form, or "" when none is stored.
        CalculaterItem calculater = CalculateStore.getPrayCalculate();
        String calcMethod = "";
        if (calculater != null) {
            calcMethod = "" + calculater.id;
        }
        city = calcMethod;
        model.calcMethod = DeviceUtils.isEmptyOrNull(city)?"":city;

        JuristicsItem juristics = CalculateStore.getCurrentJuristics();
        city = "";
        if (juristics != null) {
            calcMethod = "" + juristics.getId();
            city = calcMethod;
        }
        model.juristicMethod = DeviceUtils.isEmptyOrNull(city)?"":city;

        AdjustsItem adjust = CalculateStore.getCurrentAdjust();
        city = "";
        if (adjust != null) {
            calcMethod = "" + adjust.getId();
            city = calcMethod;
        }
        model.adjustingMethod = DeviceUtils.isEmptyOrNull(city)?"":city;

        // timezone
        if (latLng != null && latLng.longitude != 0 && latLng.latitude != 0) {
            // Only a manual location with valid coordinates derives the timezone from the
            // longitude through LocationHelper.formatHours. Every other case uses the device's own
            // offset.
            if (LocationPrefs.isManualLocation()) {
                model.timezone = LocationHelper.formatHours(latLng.longitude);
            } else {
                model.timezone = DeviceInfo.getTimeZoneOffset();
            }
        } else {
            model.timezone = DeviceInfo.getTimeZoneOffset();
        }

        return model;
    }

    // ==================== Islamic Date ====================

    public static String getIslamicDateLabel() {
        String string = "";
        CalendarDay day = CalendarDay.today();
        // The day of the month and yearText come from the same CalendarDay instance as the month
        // name.
        int i = day.getCalendar().get(Calendar.DAY_OF_MONTH);
        // The full month name is given in English whatever the device locale. yearText is appended with no separator.
        string = day.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
        String yearText = day.getYearText();
        String formatted = i + " " + string + yearText;
        return formatted;
    }

    // ==================== Prayer Times ====================

    public static ArrayList<PrayerTimeItem> buildPrayerTimes(Context context, PrayerTimeData data) {
        // Passes forNotificationPicker as false, so the list may begin with the extra no-food row.
        return buildPrayerTimesList(context, data, false);
    }

    public static ArrayList<PrayerTimeItem> buildPrayerTimesList(Context context, PrayerTimeData data, boolean forNotificationPicker) {
        ArrayList<PrayerTimeItem> arrayList = new ArrayList<>();
        // Must hold at least six entries. Indexes 0 to 5 line up with prayerNameResIds and
        // prayerNames in the order Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha.
        int[] status_pri = data.getStatus_pri();

        // The six rows below are built the same way. Each gets a localized name, a fixed key in
        // nameSelf and a 12-hour display time. The key is used to look up the saved sound setting.
        // When no setting is stored, noti_status and soundName keep the item's defaults.
        PrayerTimeItem bean1 = new PrayerTimeItem();
        bean1.name = App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[0]);
        bean1.nameSelf = PrayerConstants.prayerNames[0];
        bean1.time = data.getFajr();
        bean1.timeShow = DateUtils.to12HourTime(bean1.time);

        bean1.status_pri = status_pri[0];
        SoundSettingItem loadSoundSetting = SoundSettingHelper.loadSoundSetting(context, bean1.nameSelf);
        if (loadSoundSetting != null) {
            bean1.noti_status = loadSoundSetting.soundType;
            bean1.soundName = loadSoundSetting.getSoundName();
        }
        arrayList.add(bean1);

        PrayerTimeItem prayerTimeItem2 = new PrayerTimeItem();
        prayerTimeItem2.name = App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[1]);
        prayerTimeItem2.nameSelf = PrayerConstants.prayerNames[1];
        prayerTimeItem2.time = data.getSunrise();
        prayerTimeItem2.timeShow = DateUtils.to12HourTime(prayerTimeItem2.time);
        prayerTimeItem2.status_pri = status_pri[1];
        SoundSettingItem loadSoundSetting2 = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem2.nameSelf);
        if (loadSoundSetting2 != null) {
            prayerTimeItem2.noti_status = loadSoundSetting2.soundType;
            prayerTimeItem2.soundName = loadSoundSetting2.getSoundName();
        }
        arrayList.add(prayerTimeItem2);

        PrayerTimeItem prayerTimeItem3 = new PrayerTimeItem();
        prayerTimeItem3.name = App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[2]);
        prayerTimeItem3.nameSelf = PrayerConstants.prayerNames[2];
        prayerTimeItem3.time = data.getDhuhr();
        prayerTimeItem3.timeShow = DateUtils.to12HourTime(prayerTimeItem3.time);
        prayerTimeItem3.status_pri = status_pri[2];
        SoundSettingItem loadSoundSetting3 = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem3.nameSelf);
        if (loadSoundSetting3 != null) {
            prayerTimeItem3.noti_status = loadSoundSetting3.soundType;
            prayerTimeItem3.soundName = loadSoundSetting3.getSoundName();
        }
        arrayList.add(prayerTimeItem3);

        PrayerTimeItem prayerTimeItem4 = new PrayerTimeItem();
        prayerTimeItem4.name = App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[3]);
        prayerTimeItem4.nameSelf = PrayerConstants.prayerNames[3];
        prayerTimeItem4.time = data.getAsr();
        prayerTimeItem4.timeShow = DateUtils.to12HourTime(prayerTimeItem4.time);
        prayerTimeItem4.status_pri = status_pri[3];
        SoundSettingItem loadSoundSetting4 = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem4.nameSelf);
        if (loadSoundSetting4 != null) {
            prayerTimeItem4.noti_status = loadSoundSetting4.soundType;
            prayerTimeItem4.soundName = loadSoundSetting4.getSoundName();
        }
        arrayList.add(prayerTimeItem4);

        PrayerTimeItem prayerTimeItem5 = new PrayerTimeItem();
        prayerTimeItem5.name = App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[4]);
        prayerTimeItem5.nameSelf = PrayerConstants.prayerNames[4];
        prayerTimeItem5.time = data.getMaghrib();
        prayerTimeItem5.timeShow = DateUtils.to12HourTime(prayerTimeItem5.time);
        prayerTimeItem5.status_pri = status_pri[4];
        SoundSettingItem loadSoundSetting5 = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem5.nameSelf);
        if (loadSoundSetting5 != null) {
            prayerTimeItem5.noti_status = loadSoundSetting5.soundType;
            prayerTimeItem5.soundName = loadSoundSetting5.getSoundName();
        }
        arrayList.add(prayerTimeItem5);

        PrayerTimeItem prayerTimeItem6 = new PrayerTimeItem();
        prayerTimeItem6.name = App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[5]);
        prayerTimeItem6.nameSelf = PrayerConstants.prayerNames[5];
        prayerTimeItem6.time = data.getIsha();
        prayerTimeItem6.timeShow = DateUtils.to12HourTime(prayerTimeItem6.time);
        prayerTimeItem6.status_pri = status_pri[5];
        SoundSettingItem loadSoundSetting6 = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem6.nameSelf);
        if (loadSoundSetting6 != null) {
            prayerTimeItem6.noti_status = loadSoundSetting6.soundType;
            prayerTimeItem6.soundName = loadSoundSetting6.getSoundName();
        }
        arrayList.add(prayerTimeItem6);

        // The picker gets only the six prayer rows. Elsewhere, when enabled, a no-food row is
        // placed first, so the prayer rows move to indexes 1 to 6.
        if (!forNotificationPicker) {
            if (NotificationSettings.isShowNoFoodTime()) {
                PrayerTimeItem item = new PrayerTimeItem();
                item.name = App.getInstance2().getResources().getString(R.string.set_no_food);
                item.nameSelf = "noFood";
                // The time is Fajr shifted earlier by the configured no-food amount. The row
                // shares Fajr's status value and uses a fixed noti_status of 3 with the general
                // notification sound.
                item.time = PrayerManager.shiftTime(data.getFajr(), -NotificationSettings.getNoFoodTime());
                item.timeShow = DateUtils.to12HourTime(item.time);
                item.status_pri = status_pri[0];
                item.noti_status = 3;
                item.soundName = R.string.notification_sound;
                arrayList.add(0, item);
            }
        }
        return arrayList;
    }

    // ==================== Ramadan ====================

    public static void recordRamadanPrayer() {
        // Stamps the current time first, then adds one to the stored count. The count keeps
        // growing across calls, because nothing shown here resets it.
        recordRamadanPrayTime();
        int count = getRamadanPrayCount();
        count++;
        PreferenceStore store = PreferenceStore.getInstance();
        store.put("RAMADAN_PRAY_COUNT", count);
    }

    public static int getRamadanPrayCount() {
        // The stored count, or 0 when nothing has been recorded.
        return PreferenceStore.getInstance().get("RAMADAN_PRAY_COUNT", 0);
    }

    /**
     * True from the start of this Hijri year's Ramadan until ramadanDuration after it.
     */
    public static boolean isWithinRamadanMonth() {
        // Unlike isRamadanPeriod, the 60-day lead-in does not count. Example: 5 days after the
        // start, j = 432,000,000, which is within ramadanDuration, so the result is true. One day
        // before the start, j is negative, so the result is false.
        long j = System.currentTimeMillis() - getRamadanStartMillis();
        if (j >= 0 && j <= ramadanDuration) {
            return true;
        }
        return false;
    }

    public static boolean wasRamadanPrayRecorded() {
        boolean recorded = false;
        // A missing timestamp reads as 0L. That value, like any stored time, is passed to
        // DateUtils.isSameMonthAndDay.
        if (DateUtils.isSameMonthAndDay(PreferenceStore.getInstance().get("RAMADAN_PRAY_TIME", 0L))) {
            recorded = true;
        }
        return recorded;
    }

    public static void recordRamadanPrayTime() {
        PreferenceStore store = PreferenceStore.getInstance();
        // Overwrites the previous timestamp, so only the latest recorded prayer time is kept.
        store.put("RAMADAN_PRAY_TIME", System.currentTimeMillis());
    }

    // ==================== Plan ====================

    public static void attachPlanList(ArrayList<HomeItem> arrayList, ArrayList<PlanBean> planList) {
        // Every type 6 (plan) card gets the same list reference. An empty list leaves the cards
        // unchanged.
        if (planList == null || arrayList == null) {
            return;
        }
        for (HomeItem homeItem : arrayList) {
            if (homeItem.getItemType() == 6) {
                if (CollectionUtils.isCollectionNotEmpty(planList)) {
                    homeItem.planList = planList;
                }
            }
        }
    }

    // ==================== Recommend ====================

    public static HomeRecommendItem pickRecommendItem(ArrayList<HomeRecommendItem> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        // The items are walked in list order. The first one dated today whose time is at or after
        // this value wins. Otherwise, the first one dated after today makes the previous item the
        // answer. Example: today is day 100 and the value is 600. Items dated day 99, day 100 with
        // time 200, and day 101 return the day-100 item, because its 200 is below 600 and the
        // day-101 item then triggers the previous-item rule.
        int timeMillis = DateUtils.getMinuteOfDay(-1L);
        Calendar calendar = Calendar.getInstance();
        // Only the day of the year is compared, so an item's year is ignored.
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        HomeRecommendItem homeRecommendItem = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        for (int i = 0; i < arrayList.size(); i++) {
            homeRecommendItem = arrayList.get(i);
            try {
                if (homeRecommendItem.getDate() != null) {
                    Date parse = simpleDateFormat.parse(homeRecommendItem.getDate());
                    Objects.requireNonNull(parse);
                    // The shared calendar is reused for parsing. This is why today's day of the
                    // year is read beforehand.
                    calendar.setTime(parse);
                    int i2 = calendar.get(Calendar.DAY_OF_YEAR);
                    if (i2 == day && homeRecommendItem.getTime() >= timeMillis) {
                        return homeRecommendItem;
                    }
                    if (i2 > day) {
                        // When the very first item is already dated after today, there is no
                        // earlier item to return, so the result is null.
                        return i > 0 ? arrayList.get(i - 1) : null;
                    }
                }
            } catch (ParseException e) {
                if (LogUtils.enabled) {
                    LogUtils.logDebug("Exception:" + e.getMessage());
                }
                // Any date that does not parse makes the whole pick fall back to the first item.
                return arrayList.get(0);
            }
        }
        // Reached when no item matched today or a later day. The last item is returned, even if
        // its date was null.
        return homeRecommendItem;
    }
}
