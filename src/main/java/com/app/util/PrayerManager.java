/*
 * Keeps one shared record of today's prayer times and turns it into a notification, a countdown
 * and a current-prayer index. Times are "HH:mm" strings, held in memory in prayerData and stored
 * in PreferenceStore as JSON, next to a multi-day calendar, manual per-prayer corrections and a
 * log of inserted calendar events. Data moves from saveCalendar or setPrayerData into storage.
 * From there, loadData, buildNotification, getCurrentPrayerIndex and getNextPrayer read it back,
 * and loadData swaps in today's calendar entry when the stored day no longer matches. The
 * summer-time shift from applyAdjustment must be applied exactly once, before the data is stored,
 * so later reads pass false to setPrayerData. Background work for inserting or clearing calendar
 * events is handed to WorkManager.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Color;

import com.bb.aa.action.PrayerConstants;
import com.bb.aa.calendar.CalendarHelper;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import com.blankj.utilcode.util.SpanUtils;
import com.sellerex.calendar.CalendarDay;
import com.evtator.common.api.model.Config;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.CalcParamITem;
import com.smart.religion.model.InsertCalendarRecordItem;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.model.PersistentNotiItem;
import com.smart.religion.model.PrayCalendarItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.SoundSettingItem;
import com.smart.religion.ui.fragment.pray.CalendarEventClearWorker;
import com.smart.religion.ui.fragment.pray.CalendarEventWorker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Callers are expected to go through getInstance, so that the cached prayerData, the currentIndex
 * and the timer are shared by every screen and service using it.
 */
public class PrayerManager {

    /**
     * In-memory copy of the prayer times most recently stored under "PRAYER_DATA".
     * buildNotification, getCurrentPrayerIndex and getNextPrayer each fill it lazily from loadData
     * when it is null, and setPrayerData replaces it.
     */
    public PrayerTimeData prayerData;
    /**
     * Declared volatile so that the double-checked locking in getInstance never gives another
     * thread a partly built object.
     */
    public static volatile PrayerManager instance;
    /**
     * Created eagerly with the manager. stopTimer only purges it and never cancels it, so the same
     * Timer stays usable for later tasks.
     */
    public Timer timer = new Timer();
    public TimerTask refreshTask;
    private ArrayList<PrayCalendarItem> calendarList = new ArrayList<>();
    /**
     * Last index computed by getCurrentPrayerIndex(true), from 0 for Fajr to 5 for Isha, or -1
     * when there is no data or Fajr is still more than 150 minutes away.
     */
    public int currentIndex = -1;

    /**
     * Both flags are set to true by setPrayerData, and nothing in this class sets them back to
     * false.
     */
    public boolean hasData = false;
    public boolean dataSaved = false;

    public PrayerManager() {
    }

    /**
     * The null check runs once outside the lock and again inside it. This keeps the common path
     * free of synchronization, while two threads arriving together still build a single instance.
     */
    public static PrayerManager getInstance() {
        if (instance == null) {
            synchronized (PrayerManager.class) {
                if (instance == null) {
                    instance = new PrayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存日历数据
     *
     * @param prayCalendarItems
     */
    public void saveCalendar(ArrayList<PrayCalendarItem> prayCalendarItems) {
        // A null or empty list is ignored entirely, so the calendar stored earlier and the current
        // prayerData stay as they were.
        if (prayCalendarItems != null && prayCalendarItems.size() != 0) {
            // The summer-time shift changes each day's times in place before serializing. The
            // stored calendar therefore already holds shifted times, which is why later reads pass
            // false to setPrayerData.
            for (PrayCalendarItem item : prayCalendarItems) {
                if (item.getTime() != null) {
                    applyAdjustment(item.getTime());
                }
            }
            String data = JsonUtils.toJson(prayCalendarItems);
            PreferenceStore.getInstance().putString("PRAYER_CALENDAR_DATA", data);
            // Today's key comes from formatYmd, which yields a yyyyMMdd string. When the new
            // calendar has no entry for today, prayerData is left unchanged.
            PrayCalendarItem prayCalendarItem = findCalendarItemFor(DateUtils.formatYmd(System.currentTimeMillis()));
            if (prayCalendarItem != null && prayCalendarItem.getTime() != null) {
                setPrayerData(prayCalendarItem.getTime(), false);
            }
        }
    }

    /**
     * 返回 距离当前时间差值
     *
     * @param time 如 05:42
     * @return 时间差值 单位：毫秒
     */
    public long timeDifference(String time, long currentMs) {
        // Gives the absolute gap in milliseconds between now and the given HH:mm on today's date,
        // taken from the device clock and not from currentMs. For "05:42" at 05:30 the result is
        // 720000, and 05:54 gives the same value. Callers must track the sign themselves. Input
        // without a colon fails when times[1] is read.
        Calendar cal = Calendar.getInstance();
        String[] times = time.split(":");
        int hour = Integer.parseInt(times[0]);
        int min = Integer.parseInt(times[1]);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // Seconds and milliseconds were zeroed above, so the prayer instant falls on the minute
        // boundary and the gap keeps any seconds of currentMs.
        long prayTimeMs = cal.getTimeInMillis();
        //判断时间差大小
        return Math.abs(prayTimeMs - currentMs);

    }

    /**
     * 格式化时间
     *
     * @param time 单位 ：毫秒
     */
    public final String formatTime(long time) {
        return DateUtils.formatDuration(time);

    }

    /**
     * @param nextPrayerTime 距离下次prayer的分钟数
     * @return 文字说明
     */
    public static String formatCountdown(int nextPrayerTime) {
        // Turns a minute count into text built from the hour and minute resource strings. For 135
        // it computes hour = 2 and min = 15, giving "2 <hour> 15 <minute>". The split only happens
        // above 60, so exactly 60 stays "60 <minute>". Negative values pass through as a negative
        // minute count.
        int hour = 0;
        int min = nextPrayerTime;
        if (min - 60 > 0) {
            hour = min / 60;
            min -= hour * 60;
        }
        if (hour > 0) {
            if (hour == 1) {
                return hour + " " + App.getInstance2().getResources().getString(R.string.hour) + " " + min + " "
                        + App.getInstance2().getResources().getString(R.string.minute);
            } else {
                return hour + " " + App.getInstance2().getResources().getString(R.string.hour) + " " + min + " "
                        + App.getInstance2().getResources().getString(R.string.minute);
            }

        } else {
            return min + " " + App.getInstance2().getResources().getString(R.string.minute);
        }
    }

    /**
     * 获取通知栏栏的信息
     */
    public PersistentNotiItem buildNotification(Context context) {
        // Picks the prayer to show in the persistent notification by walking a fixed ladder from
        // Fajr to Isha over minutes of the day. For each prayer it checks, in order, whether the
        // prayer is coming up soon, started within the last 30 minutes, or passed long ago while
        // the next prayer is still far off. The first case that matches returns, and each later
        // check relies on the ones before it having failed.
        PersistentNotiItem notifi = new PersistentNotiItem();
        // Returns null when nothing was ever stored, so callers must handle a missing
        // notification.
        if (prayerData == null) {
            prayerData = loadData();
            if (prayerData == null) {
                return null;
            }
        }
        SpanUtils notiContent = new SpanUtils();
        SpanUtils notiTitle = new SpanUtils();
        // A known city gets a trailing space before the " |  " separator. Without a city, the
        // localized "your location" string is used instead.
        String city = DeviceUtils.nullToEmpty(PreferenceStore.getInstance().getString("LOCATION_CITY", ""));
        String cityStr = city;
        if (DeviceUtils.isEmptyOrNull(cityStr)) {
            cityStr = context.getResources().getString(R.string.your_location);
        } else {
            cityStr = city + " ";
        }
        // All comparisons below use whole minutes since midnight, from toMinutes. A prayer stored
        // as "--:--" or as an empty string counts as minute 0.
        long currentMs = System.currentTimeMillis();
        int currentMin = toMinutes(DateUtils.formatMillis(currentMs, "HH:mm"));
        int fajrMin = toMinutes(prayerData.getFajr());
        int sunriseMin = toMinutes(prayerData.getSunrise());
        int dhuhrMin = toMinutes(prayerData.getDhuhr());
        int asrMin = toMinutes(prayerData.getAsr());
        int maghribMin = toMinutes(prayerData.getMaghrib());
        int ishaMin = toMinutes(prayerData.getIsha());

        // 依次判断每个prayer：未到时显示剩余时间(type 1)，已过时显示已过时间(type 2)
        int trans = toMinutes(prayerData.getFajr()) - currentMin;
        // Fajr uses a fixed 150-minute look-ahead, unlike later prayers. If Fajr is more than 150
        // minutes away, every rung below fails as well (each later prayer is still ahead and
        // outside its own window), and the code reaches the next-day Isha fallback at the end.
        if (trans > 0 && trans <= 150) {
            notifi.type = 1;
            notifi.cha = timeDifference(prayerData.getFajr(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_until_next_prayer));
            notiContent.append("  - " + notifi.timeStr);
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getFajr());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[0]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[0];
            notifi.showIndex = 0;
            return notifi;
        }
        // Covers the first 30 minutes after a prayer starts, with Fajr being 0 to 30 minutes past.
        // Only this "just started" case colours the elapsed time red, and the later "passed" cases
        // use plain bold text.
        if (trans >= -30 && trans <= 0) {
            notifi.type = 2;
            notifi.cha = timeDifference(prayerData.getFajr(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
            notiContent.append("  + " + notifi.timeStr);
            notiContent.setForegroundColor(Color.parseColor("#FF1111"));
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getFajr());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[0]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[0];
            notifi.showIndex = 0;
            return notifi;
        }
        // When Fajr began more than 30 minutes ago, Fajr stays shown while Sunrise is still far
        // off. Far off means more than 30 minutes away if the gap between them is at most 150, or
        // more than 150 minutes away if the gap is over 150. Example: Fajr 05:00 and Sunrise 06:20
        // give a gap of 80; at 05:45 Sunrise is 35 minutes away, so Fajr stays with "+ 45 min".
        if (trans < -30) {
            trans = sunriseMin - currentMin;
            if ((trans > 30 && sunriseMin - fajrMin <= 150) || (trans > 150 && sunriseMin - fajrMin > 150)) {
                notifi.type = 2;
                notifi.cha = timeDifference(prayerData.getFajr(), currentMs);
                notifi.timeStr = formatTime(notifi.cha);
                notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
                notiContent.append("  + " + notifi.timeStr);
                notiContent.setBold();
                notiContent.setBold();
                notifi.content = notiContent.create();
                notifi.amPmTime = DateUtils.to12HourTime(prayerData.getFajr());
                notiTitle.append(cityStr + " |  ");
                notiTitle.setBold();
                notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[0]) + ", " + notifi.amPmTime);
                notiTitle.setBold();
                notiTitle.setBold();
                notifi.title = notiTitle.create();
                notifi.nameSelf = PrayerConstants.prayerNames[0];
                notifi.showIndex = 0;
                return notifi;
            }
        }

        // The look-ahead window for Sunrise depends on how far it is from Fajr: 30 minutes when
        // the gap is at most 150, otherwise 150 minutes. This is the same split used by the Fajr
        // "stay" test, so the two rungs hand over at the same minute.
        trans = toMinutes(prayerData.getSunrise()) - currentMin;
        if (trans > 0 && ((trans <= 30 && sunriseMin - fajrMin <= 150) || (trans <= 150 && sunriseMin - fajrMin > 150))) {
            notifi.type = 1;
            notifi.cha = timeDifference(prayerData.getSunrise(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_until_next_prayer));
            notiContent.append("  - " + notifi.timeStr);
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getSunrise());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[1]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[1];
            notifi.showIndex = 1;
            return notifi;
        }
        // Here trans has been recomputed as Sunrise minus now. Reaching this point means Sunrise
        // is not within its look-ahead window.
        if (trans >= -30 && trans <= 0) {
            notifi.type = 2;
            notifi.cha = timeDifference(prayerData.getSunrise(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
            notiContent.append("  + " + notifi.timeStr);
            notiContent.setForegroundColor(Color.parseColor("#FF1111"));
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getSunrise());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[1]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[1];
            notifi.showIndex = 1;
            return notifi;

        }
        // Sunrise stays shown, counting up without red, until Dhuhr enters its own look-ahead
        // window. For example, with Sunrise 06:20 and Dhuhr 12:30 the gap is 370, so at 09:00
        // Dhuhr is 210 minutes away (more than 150) and Sunrise is kept.
        if (trans < -30) {
            trans = dhuhrMin - currentMin;
            if ((trans > 30 && dhuhrMin - sunriseMin <= 150) || (trans > 150 && dhuhrMin - sunriseMin > 150)) {
                notifi.type = 2;
                notifi.cha = timeDifference(prayerData.getSunrise(), currentMs);
                notifi.timeStr = formatTime(notifi.cha);
                notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
                notiContent.append("  + " + notifi.timeStr);
                notiContent.setBold();
                notiContent.setBold();
                notifi.content = notiContent.create();
                notifi.amPmTime = DateUtils.to12HourTime(prayerData.getSunrise());
                notiTitle.append(cityStr + " |  ");
                notiTitle.setBold();
                notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[1]) + ", " + notifi.amPmTime);
                notiTitle.setBold();
                notiTitle.setBold();
                notifi.title = notiTitle.create();
                notifi.nameSelf = PrayerConstants.prayerNames[1];
                notifi.showIndex = 1;
                return notifi;
            }
        }


        // From here on, each prayer repeats the same three tests, using the gap to the prayer
        // before it to choose between a 30-minute and a 150-minute window.
        trans = toMinutes(prayerData.getDhuhr()) - currentMin;

        // Dhuhr counts down only inside its window. With Sunrise 06:20 and Dhuhr 12:30 (a gap of
        // 370), the countdown starts at 10:00, 150 minutes before.
        if (trans > 0 && ((trans <= 30 && dhuhrMin - sunriseMin <= 150) || (trans <= 150 && dhuhrMin - sunriseMin > 150))) {
            notifi.type = 1;
            notifi.cha = timeDifference(prayerData.getDhuhr(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_until_next_prayer));
            notiContent.append("  - " + notifi.timeStr);
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getDhuhr());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[2]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[2];
            notifi.showIndex = 2;
            return notifi;
        }
        if (trans >= -30 && trans <= 0) {
            notifi.type = 2;
            notifi.cha = timeDifference(prayerData.getDhuhr(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
            notiContent.append("  + " + notifi.timeStr);
            notiContent.setForegroundColor(Color.parseColor("#FF1111"));
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getDhuhr());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[2]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[2];
            notifi.showIndex = 2;
            return notifi;

        }
        // Dhuhr, once more than 30 minutes past, stays shown while Asr is still outside the window
        // chosen by the Dhuhr-to-Asr gap.
        if (trans < -30) {

            trans = asrMin - currentMin;
            if ((trans > 30 && asrMin - dhuhrMin <= 150) || (trans > 150 && asrMin - dhuhrMin > 150)) {
                notifi.type = 2;
                notifi.cha = timeDifference(prayerData.getDhuhr(), currentMs);
                notifi.timeStr = formatTime(notifi.cha);
                notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
                notiContent.append("  + " + notifi.timeStr);
                notiContent.setBold();
                notiContent.setBold();
                notifi.content = notiContent.create();
                notifi.amPmTime = DateUtils.to12HourTime(prayerData.getDhuhr());
                notiTitle.append(cityStr + " |  ");
                notiTitle.setBold();
                notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[2]) + ", " + notifi.amPmTime);
                notiTitle.setBold();
                notiTitle.setBold();
                notifi.title = notiTitle.create();
                notifi.nameSelf = PrayerConstants.prayerNames[2];
                notifi.showIndex = 2;
                return notifi;
            }
        }

        trans = toMinutes(prayerData.getAsr()) - currentMin;
        // Asr counts down when it is within 30 minutes, or within 150 minutes if it comes more
        // than 150 minutes after Dhuhr.
        if (trans > 0 && ((trans <= 30 && asrMin - dhuhrMin <= 150) || (trans <= 150 && asrMin - dhuhrMin > 150))) {
            notifi.type = 1;
            notifi.cha = timeDifference(prayerData.getAsr(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_until_next_prayer));
            notiContent.append("  - " + notifi.timeStr);
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getAsr());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[3]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[3];
            notifi.showIndex = 3;
            return notifi;
        }
        if (trans >= -30 && trans <= 0) {
            notifi.type = 2;
            notifi.cha = timeDifference(prayerData.getAsr(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
            notiContent.append("  + " + notifi.timeStr);
            notiContent.setForegroundColor(Color.parseColor("#FF1111"));
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getAsr());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[3]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[3];
            notifi.showIndex = 3;
            return notifi;

        }
        // Asr, once more than 30 minutes past, stays shown until Maghrib comes within its own
        // window.
        if (trans < -30) {
            trans = maghribMin - currentMin;
            if ((trans > 30 && maghribMin - asrMin <= 150) || (trans > 150 && maghribMin - asrMin > 150)) {
                notifi.type = 2;
                notifi.cha = timeDifference(prayerData.getAsr(), currentMs);
                notifi.timeStr = formatTime(notifi.cha);
                notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
                notiContent.append("  + " + notifi.timeStr);
                notiContent.setBold();
                notiContent.setBold();
                notifi.content = notiContent.create();
                notifi.amPmTime = DateUtils.to12HourTime(prayerData.getAsr());
                notiTitle.append(cityStr + " |  ");
                notiTitle.setBold();
                notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[3]) + ", " + notifi.amPmTime);
                notiTitle.setBold();
                notiTitle.setBold();
                notifi.title = notiTitle.create();
                notifi.nameSelf = PrayerConstants.prayerNames[3];
                notifi.showIndex = 3;
                return notifi;
            }
        }

        trans = toMinutes(prayerData.getMaghrib()) - currentMin;
        // Same window rule for Maghrib, based on the gap from Asr.
        if (trans > 0 && ((trans <= 30 && maghribMin - asrMin <= 150) || (trans <= 150 && maghribMin - asrMin > 150))) {
            notifi.type = 1;
            notifi.cha = timeDifference(prayerData.getMaghrib(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_until_next_prayer));
            notiContent.append("  - " + notifi.timeStr);
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getMaghrib());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[4]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[4];
            notifi.showIndex = 4;
            return notifi;
        }
        if (trans >= -30 && trans <= 0) {

            notifi.type = 2;
            notifi.cha = timeDifference(prayerData.getMaghrib(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
            notiContent.append("  + " + notifi.timeStr);
            notiContent.setForegroundColor(Color.parseColor("#FF1111"));
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getMaghrib());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[4]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[4];
            notifi.showIndex = 4;
            return notifi;

        }
        // Maghrib, once more than 30 minutes past, keeps showing its elapsed time while Isha is
        // still outside its window.
        if (trans < -30) {
            trans = ishaMin - currentMin;
            if ((trans > 30 && ishaMin - maghribMin <= 150) || (trans > 150 && ishaMin - maghribMin > 150)) {

                notifi.type = 2;
                notifi.cha = timeDifference(prayerData.getMaghrib(), currentMs);
                notifi.timeStr = formatTime(notifi.cha);
                notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
                notiContent.append("  + " + notifi.timeStr);
                notiContent.setBold();
                notiContent.setBold();
                notifi.content = notiContent.create();
                notifi.amPmTime = DateUtils.to12HourTime(prayerData.getMaghrib());
                notiTitle.append(cityStr + " |  ");
                notiTitle.setBold();
                notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[4]) + ", " + notifi.amPmTime);
                notiTitle.setBold();
                notiTitle.setBold();
                notifi.title = notiTitle.create();
                notifi.nameSelf = PrayerConstants.prayerNames[4];
                notifi.showIndex = 4;
                return notifi;
            }
        }

        trans = toMinutes(prayerData.getIsha()) - currentMin;
        // Same window rule for Isha, based on the gap from Maghrib.
        if (trans > 0 && ((trans <= 30 && ishaMin - maghribMin <= 150) || (trans <= 150 && ishaMin - maghribMin > 150))) {
            notifi.type = 1;
            notifi.cha = timeDifference(prayerData.getIsha(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_until_next_prayer));
            notiContent.append("  - " + notifi.timeStr);
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getIsha());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[5]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[5];
            notifi.showIndex = 5;
            return notifi;
        }

        if (trans >= -30 && trans <= 0) {
            notifi.type = 2;
            notifi.cha = timeDifference(prayerData.getIsha(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
            notiContent.append("  + " + notifi.timeStr);
            notiContent.setForegroundColor(Color.parseColor("#FF1111"));
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getIsha());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[5]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[5];
            notifi.showIndex = 5;
            return notifi;
        }
        // Isha is the last rung, so once it is more than 30 minutes past it stays shown with a
        // growing "+" time until midnight.
        if (trans < -30) {
            notifi.type = 2;
            notifi.cha = timeDifference(prayerData.getIsha(), currentMs);
            notifi.timeStr = formatTime(notifi.cha);
            notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
            notiContent.append("  + " + notifi.timeStr);
            notiContent.setBold();
            notiContent.setBold();
            notifi.content = notiContent.create();
            notifi.amPmTime = DateUtils.to12HourTime(prayerData.getIsha());
            notiTitle.append(cityStr + " |  ");
            notiTitle.setBold();
            notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[5]) + ", " + notifi.amPmTime);
            notiTitle.setBold();
            notiTitle.setBold();
            notifi.title = notiTitle.create();
            notifi.nameSelf = PrayerConstants.prayerNames[5];
            notifi.showIndex = 5;
            return notifi;
        }

        // 其余情况按下一天的Isha计算
        notifi.type = 2;
        // Reached when Isha is still ahead but outside its window, which typically happens after
        // midnight while Fajr is more than 150 minutes away. Adding a day to now measures time
        // since an Isha at the same clock time on the previous day. With Isha at 20:00 and now
        // 01:00, |20:00 − 25:00| gives 5 hours.
        notifi.cha = timeDifference(prayerData.getIsha(), currentMs + 24 * 60 * 60 * 1000L);
        notifi.timeStr = formatTime(notifi.cha);
        notiContent.append(context.getResources().getString(R.string.time_past_prayer_start));
        notiContent.append("  + " + notifi.timeStr);
        notiContent.setBold();
        notiContent.setBold();
        notifi.content = notiContent.create();
        notifi.amPmTime = DateUtils.to12HourTime(prayerData.getIsha());
        notiTitle.append(cityStr + " |  ");
        notiTitle.setBold();
        notiTitle.append(context.getResources().getString(PrayerConstants.prayerNameResIds[5]) + ", " + notifi.amPmTime);
        notiTitle.setBold();
        notiTitle.setBold();
        notifi.title = notiTitle.create();
        notifi.nameSelf = PrayerConstants.prayerNames[5];
        notifi.showIndex = 5;
        return notifi;
    }

    /**
     * 时间 转为 分钟
     *
     * @param time 05:23
     */
    public static int toMinutes(String time) {
        // Converts "HH:mm" to minutes since midnight, so "05:23" gives 5 × 60 + 23 = 323. An empty
        // value or the "--:--" placeholder gives 0. Any other text without a numeric hour and
        // minute throws NumberFormatException.
        if (DeviceUtils.isEmptyOrNull(time) || time.equals("--:--")) {
            return 0;
        }
        String[] times = time.split(":");
        return Integer.parseInt(times[0]) * 60 + Integer.parseInt(times[1]);
    }

    /**
     * 时间 转为 秒
     *
     * @param time 05:23:10
     */
    public static int toSeconds(String time) {
        // Converts "HH:mm:ss" to seconds, so "05:23:10" gives 18000 + 1380 + 10 = 19390. An empty
        // value or "--:--:--" gives 0.
        if (DeviceUtils.isEmptyOrNull(time) || time.equals("--:--:--")) {
            return 0;
        }
        String[] times = time.split(":");
        return Integer.parseInt(times[0]) * 60 * 60 + Integer.parseInt(times[1]) * 60 + Integer.parseInt(times[2]);
    }

    public int getCurrentPrayerIndex(boolean reset) {
        // With reset true, recomputes the index using the same ladder as buildNotification and
        // stores it in currentIndex. With reset false, it only returns the last stored value.
        if (reset) {
            currentIndex = -1;
            if (prayerData == null) {
                prayerData = loadData();
                if (prayerData == null) {
                    return -1;
                }
            }
            int currentMin = toMinutes(DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm"));
            int fajrMin = toMinutes(prayerData.getFajr());
            int sunriseMin = toMinutes(prayerData.getSunrise());
            int dhuhrMin = toMinutes(prayerData.getDhuhr());
            int asrMin = toMinutes(prayerData.getAsr());
            int maghribMin = toMinutes(prayerData.getMaghrib());
            int ishaMin = toMinutes(prayerData.getIsha());
            //首先判断 fajr与当前时间  fajr未开始? 开始中? 已结束?
            currentIndex = 0;//fajr
            int trans = toMinutes(prayerData.getFajr()) - currentMin;
            // Unlike buildNotification, a Fajr that is still ahead ends the search right away: it
            // returns 0 within 150 minutes and -1 beyond that. The late-night hours therefore give
            // -1 here, while the notification shows Isha.
            if (trans > 0) {
                return trans <= 150 ? currentIndex : -1;
            }
            if (trans >= -30 && trans <= 0) {
                return currentIndex;
            }

            if (trans < -30) {
                trans = sunriseMin - currentMin;
                if ((trans > 30 && sunriseMin - fajrMin <= 150)
                        || (trans > 150 && sunriseMin - fajrMin > 150)) {
                    return currentIndex;
                }
            }

            currentIndex = 1;//sunrise
            trans = toMinutes(prayerData.getSunrise()) - currentMin;
            if (trans > 0 && ((trans <= 30 && sunriseMin - fajrMin <= 150) || (trans <= 150 && sunriseMin - fajrMin > 150))) {
                return currentIndex;
            }
            if (trans >= -30 && trans <= 0) {
                return currentIndex;

            }
            if (trans < -30) {
                trans = dhuhrMin - currentMin;
                if ((trans > 30 && dhuhrMin - sunriseMin <= 150)
                        || (trans > 150 && dhuhrMin - sunriseMin > 150)) {
                    return currentIndex;
                }
            }

            currentIndex = 2;//dhuhr
            trans = toMinutes(prayerData.getDhuhr()) - currentMin;
            if (trans > 0 && ((trans <= 30 && dhuhrMin - sunriseMin <= 150) || (trans <= 150 && dhuhrMin - sunriseMin > 150))) {
                return currentIndex;
            }
            if (trans >= -30 && trans <= 0) {
                return currentIndex;

            }
            if (trans < -30) {

                trans = asrMin - currentMin;
                if ((trans > 30 && asrMin - dhuhrMin <= 150)
                        || (trans > 150 && asrMin - dhuhrMin > 150)) {
                    return currentIndex;
                }
            }

            currentIndex = 3;//asr
            trans = toMinutes(prayerData.getAsr()) - currentMin;
            if (trans > 0 && ((trans <= 30 && asrMin - dhuhrMin <= 150) || (trans <= 150 && asrMin - dhuhrMin > 150))) {
                return currentIndex;
            }
            if (trans >= -30 && trans <= 0) {
                return currentIndex;

            }
            if (trans < -30) {
                trans = maghribMin - currentMin;
                if ((trans > 30 && maghribMin - asrMin <= 150)
                        || (trans > 150 && maghribMin - asrMin > 150)) {
                    return currentIndex;
                }
            }

            currentIndex = 4;//maghrib
            trans = toMinutes(prayerData.getMaghrib()) - currentMin;
            if (trans > 0 && ((trans <= 30 && maghribMin - asrMin <= 150) || (trans <= 150 && maghribMin - asrMin > 150))) {
                return currentIndex;
            }
            if (trans >= -30 && trans <= 0) {
                return currentIndex;

            }
            if (trans < -30) {
                trans = ishaMin - currentMin;
                if ((trans > 30 && ishaMin - maghribMin <= 150)
                        || (trans > 150 && ishaMin - maghribMin > 150)) {
                    return currentIndex;
                }
            }

            currentIndex = 5;//isha
            trans = toMinutes(prayerData.getIsha()) - currentMin;
            if (trans > 0 && ((trans <= 30 && ishaMin - maghribMin <= 150) || (trans <= 150 && ishaMin - maghribMin > 150))) {
                return currentIndex;
            }
            if (trans >= -30 && trans <= 0) {
                return currentIndex;

            }
            if (trans < -30) {
                return currentIndex;
            }

            // Isha still ahead but outside its window also yields 5, matching the Isha fallback in
            // buildNotification.
            return currentIndex;
        }
        return currentIndex;
    }


    /**
     * 读取日历数据，无缓存时用当前prayer数据生成一条
     */
    public ArrayList<PrayCalendarItem> getPrayCalendar() {
        // Returns the stored multi-day calendar. When none exists, it returns a one-day list for
        // today built from loadData, with empty times if nothing is stored either, so callers
        // always receive at least one item in that case.
        String json = PreferenceStore.getInstance().getString("PRAYER_CALENDAR_DATA", "");
        if (DeviceUtils.isEmptyOrNull(json)) {
            ArrayList<PrayCalendarItem> calendarItems = new ArrayList<>();
            PrayCalendarItem item = new PrayCalendarItem();
            item.setDate(Long.parseLong(DateUtils.formatYmd(System.currentTimeMillis())));
            // loadData can itself rewrite prayerData and the stored "PRAYER_DATA" when the stored
            // day is stale.
            PrayerTimeData prayerData = PrayerManager.getInstance().loadData();
            if (prayerData == null) {
                prayerData = new PrayerTimeData();
                prayerData.setFajr("");
                prayerData.setSunrise("");
                prayerData.setDhuhr("");
                prayerData.setAsr("");
                prayerData.setMaghrib("");
                prayerData.setIsha("");
            }
            item.setTime(prayerData);
            calendarItems.add(item);
            return calendarItems;
        }
        return JsonUtils.fromJsonList(json, PrayCalendarItem.class);
    }

    /**
     * 获取日历数据
     *
     * @param ymdDate 如yyyyMMdd
     * @return
     */
    public PrayCalendarItem findCalendarItemFor(String ymdDate) {
        // An empty key gives null. A key that is not numeric throws NumberFormatException from
        // Long.parseLong.
        if (DeviceUtils.isEmptyOrNull(ymdDate)) {
            return null;
        }
        return findCalendarItem(Long.valueOf(Long.parseLong(ymdDate)));
    }

    /**
     * 获取日历数据
     *
     * @param date 如yyyyMMdd
     * @return
     */
    public PrayCalendarItem findCalendarItem(long date) {
        // Reads and parses the whole stored JSON on every call, with no cache, and returns the
        // first item whose date equals the argument. Duplicate dates after the first are never
        // reached.
        String json = PreferenceStore.getInstance().getString("PRAYER_CALENDAR_DATA", "");
        if (DeviceUtils.isEmptyOrNull(json)) {
            return null;
        }
        ArrayList<PrayCalendarItem> calendarItems = JsonUtils.fromJsonList(json, PrayCalendarItem.class);
        if (calendarItems != null && calendarItems.size() > 0) {
            for (PrayCalendarItem item : calendarItems) {
                if (date - item.getDate() == 0) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 保存城市id
     *
     * @param cityId
     */
    public void saveCityId(String cityId) {
        PreferenceStore.getInstance().putString("PRAYER_CITY_ID", cityId);

    }

    /**
     * 获取城市ID
     *
     * @return
     */
    public String getCityId() {
        return PreferenceStore.getInstance().getString("PRAYER_CITY_ID");

    }

    /**
     * 通过title保存单个offset
     * Fajr
     * Sunrise
     * Dhuhr
     * Asr
     * Maghrib
     * Isha
     *
     * @param title
     */
    public void setOffset(String title, int offset) {
        // Maps the display title to its storage key by position, so prayerNames[i] pairs with
        // prayerKeys[i]. A title with no match leaves the key as the empty string.
        if (DeviceUtils.isEmptyOrNull(title)) {
            return;
        }
        String type = "";
        for (int i = 0; i < PrayerConstants.prayerNames.length; i++) {
            if (title.equals(PrayerConstants.prayerNames[i])) {
                type = PrayerConstants.prayerKeys[i];
            }
        }

        // Only existing correction entries are updated, and every entry whose lowercased type
        // matches receives the offset. When no corrections are stored, nothing is created and
        // nothing is saved.
        ArrayList<CalcParamITem> corrections = getCorrections();
        if (corrections != null && corrections.size() > 0) {
            for (CalcParamITem correction : corrections) {
                if (correction.type.toLowerCase().equals(type)) {
                    correction.offset = offset;
                }
            }
            saveCorrections(corrections);
        }
    }


    /**
     * 获取数据项
     *
     * @param title
     * @return
     */
    public CalcParamITem getOffsetParam(String title) {

        // Uses the same title-to-key mapping as setOffset. It returns the first matching
        // correction, or null for an empty title, no stored corrections or no match.
        if (DeviceUtils.isEmptyOrNull(title)) {
            return null;
        }
        String type = "";
        for (int i = 0; i < PrayerConstants.prayerNames.length; i++) {
            if (title.equals(PrayerConstants.prayerNames[i])) {
                type = PrayerConstants.prayerKeys[i];
            }
        }
        ArrayList<CalcParamITem> corrections = getCorrections();
        if (corrections != null && corrections.size() > 0) {
            for (CalcParamITem correction : corrections) {
                if (correction.type.toLowerCase().equals(type)) {
                    return correction;
                }
            }
        }
        return null;
    }

    public void saveCorrections(ArrayList<CalcParamITem> corrections) {
        // A null or empty list is stored as an empty string, and getCorrections reads that back as
        // null, not as an empty list.
        if (corrections == null || corrections.size() == 0) {
            PreferenceStore.getInstance().putString("PRAY_MANUAL_CORRECTIONS", "");
            return;
        }
        PreferenceStore.getInstance().putString("PRAY_MANUAL_CORRECTIONS", JsonUtils.toJson(corrections));
    }

    public ArrayList<CalcParamITem> getCorrections() {
        String json = PreferenceStore.getInstance().getString("PRAY_MANUAL_CORRECTIONS", "");
        if (DeviceUtils.isEmptyOrNull(json)) {
            return null;
        }
        return JsonUtils.fromJsonList(json, CalcParamITem.class);
    }

    /**
     * 保存数据到缓存
     *
     * @param prayerData
     * @param needApplyAdjustment
     */
    public void setPrayerData(PrayerTimeData prayerData, boolean needApplyAdjustment) {
        // Pass true only for freshly computed times. saveCalendar and loadData pass false because
        // calendar entries were already shifted, and shifting them again would add the summer-time
        // hour twice.
        if (needApplyAdjustment) {
            applyAdjustment(prayerData);
        }
        this.prayerData = prayerData;
        // The object is cached and stored in its adjusted form, so anything read back later
        // through loadData is already shifted.
        PreferenceStore.getInstance().putString("PRAYER_DATA", JsonUtils.toJson(prayerData));
        hasData = true;
        dataSaved = true;

    }


    public static void applyAdjustment(PrayerTimeData prayerData) {

        // The summer-time index picks the shift: 1 moves every time forward 60 minutes, 2 moves it
        // back 60, and any other positive index gives 0, which shiftTime treats as no change. An
        // index of 0 or below skips the adjustment altogether. The object is changed in place.
        int index = CalculateStore.getSummerTimeIndex();
        if (index > 0) {
            int correct = 0;
            if (index == 1) {
                correct = 60;
            } else if (index == 2) {
                correct = -60;
            }
            prayerData.setFajr(shiftTime(prayerData.getFajr(), correct));
            prayerData.setSunrise(shiftTime(prayerData.getSunrise(), correct));
            prayerData.setDhuhr(shiftTime(prayerData.getDhuhr(), correct));
            prayerData.setAsr(shiftTime(prayerData.getAsr(), correct));
            prayerData.setMaghrib(shiftTime(prayerData.getMaghrib(), correct));
            prayerData.setIsha(shiftTime(prayerData.getIsha(), correct));
        }
    }


    public static String shiftTime(String time, int correct) {
        // A zero shift returns the input untouched, even if it is malformed. Empty input becomes
        // "", and the "--:--" placeholder passes through unshifted.
        if (correct == 0) {
            return time;
        }
        if (DeviceUtils.isEmptyOrNull(time)) {
            return "";
        }
        if (time.equals("--:--")) {
            return time;
        }
        String[] times = time.split(":");
        int hour = Integer.parseInt(times[0]);
        int min = Integer.parseInt(times[1]);

        //调整时间 分钟
        Calendar cal = Calendar.getInstance();
        // The time is placed on today's date so that Calendar handles crossing midnight. For
        // example, "23:30" shifted by 60 wraps to "00:30".
        long current = System.currentTimeMillis();
        cal.setTimeInMillis(current);

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long prayerMs = cal.getTimeInMillis();
        // The shift is in minutes here, so 60 becomes 3600000 ms.
        prayerMs += correct * 60 * 1000;
        cal.setTimeInMillis(prayerMs);

        // Moving past an instant already gone only changes the date, and the date is not part of
        // the returned string.
        if (current > prayerMs) {
            cal.add(Calendar.DATE, 1);
        }
        int hou = cal.get(Calendar.HOUR_OF_DAY);
        int min22 = cal.get(Calendar.MINUTE);
        // Hour and minute are zero-padded to two digits, so 6:5 becomes "06:05", which matches the
        // format toMinutes and timeDifference expect.
        return (hou < 10 ? "0" + hou : hou) + ":" + (min22 < 10 ? "0" + min22 : min22);
    }

    /**
     * 获取prayer时间
     *
     * @param prayTime
     * @param ymdCurrent
     * @param correct
     * @return
     */
    public static long timeToMillis(String prayTime, long ymdCurrent, int correct) {
        // Builds an absolute timestamp for the given "HH:mm" on the day given by ymdCurrent, using
        // DateUtils.parseYmdToSeconds to find that day. Note that correct is added as seconds, not
        // minutes as in shiftTime, so 120 adds 120000 ms, which is two minutes.
        Calendar cal = Calendar.getInstance();
        long ms = DateUtils.parseYmdToSeconds(ymdCurrent) * 1000L;
        cal.setTimeInMillis(ms);

        String[] times = prayTime.split(":");
        int hour = Integer.parseInt(times[0]);
        int min = Integer.parseInt(times[1]);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTimeInMillis() + correct * 1000;
    }

    /**
     * 格式化日期
     *
     * @param millis
     * @return
     */
    public static String formatDate(long millis) {
        // The argument goes through parseYmdToSeconds like a date key, not as raw milliseconds.
        // The result reads "<day> <English month name> | <CalendarDay year text>", for example "15
        // March | " followed by the year text.
        long ms = DateUtils.parseYmdToSeconds(millis) * 1000L;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ms);
        Date date = cal.getTime();
        CalendarDay calendarDay = CalendarDay.from(date);
        Calendar selectedCalendar = calendarDay.getCalendar();
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        String month = selectedCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
        String calendar = calendarDay.getYearText();
        return day + " " + month + " " + "| " + calendar;
    }

    public NextPrayerItem getNextPrayer(Context context, String enPre) {
        // Finds which prayer a time string belongs to, whether its actual start or its pre-alert
        // time, and builds a display item with a countdown. Returns null when enPre is empty, when
        // no prayer data exists, or when nothing matches.
        if (DeviceUtils.isEmptyOrNull(enPre)) {
            return null;
        }
        if (prayerData == null) {
            prayerData = loadData();
            if (prayerData == null) {
                return null;
            }
        }

        NextPrayerItem item = new NextPrayerItem();
        // Reads the current minute with DateUtils.formatDate instead of formatMillis, but the
        // result is the same minutes-since-midnight value used by the other methods.
        int currentMin = toMinutes(DateUtils.formatDate(new Date(), "HH:mm"));
        // A prayer with a positive preTime in its sound settings is matched against its pre-alert
        // time from prayerData. In that case the plain start-time match below is switched off for
        // that prayer, and only the pre-alert time selects it.
        SoundSettingItem fajr = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[0]);
        boolean soundPre = false;
        if (fajr.preTime > 0) {
            String nextPrayer = prayerData.getPreFajr(context);
            soundPre = enPre.equals(nextPrayer);
        }
        SoundSettingItem sunrise = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[1]);
        boolean sunrisePre = false;
        if (sunrise.preTime > 0) {
            String nextPrayer = prayerData.getPreSunrise(context);
            sunrisePre = enPre.equals(nextPrayer);
        }
        SoundSettingItem dhuhr = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[2]);
        boolean dhuhrPre = false;
        if (dhuhr.preTime > 0) {
            String nextPrayer = prayerData.getPreDhuhr(context);
            dhuhrPre = enPre.equals(nextPrayer);
        }

        SoundSettingItem asr = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[3]);
        boolean asrPre = false;
        if (asr.preTime > 0) {
            String nextPrayer = prayerData.getPreAsr(context);
            asrPre = enPre.equals(nextPrayer);
        }
        SoundSettingItem maghrib = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[4]);
        boolean maghribPre = false;
        if (maghrib.preTime > 0) {
            String nextPrayer = prayerData.getPreMaghrib(context);
            maghribPre = enPre.equals(nextPrayer);
        }
        SoundSettingItem isha = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[5]);
        boolean ishaPre = false;
        if (isha.preTime > 0) {
            String nextPrayer = prayerData.getPreIsha(context);
            ishaPre = enPre.equals(nextPrayer);
        }

        // Prayers are tested from Fajr to Isha and the first match wins, so if two prayers share
        // the same string, the earlier one is returned.
        if ((enPre.equals(prayerData.getFajr()) && fajr.preTime <= 0) || soundPre) {
            int trans = currentMin - toMinutes(prayerData.getFajr());
            item.setNextPrayerName(App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[0]));
            item.setNextPrayerNameSelf(PrayerConstants.prayerNames[0]);
            // The countdown value is the prayer's minute minus the current minute. For Dhuhr at
            // 12:30 and now 12:10, trans is −20 and formatCountdown(20) gives "20 <minute>". For a
            // pre-alert match this is still the time until the prayer itself.
            item.setNextPrayerTimeCountdown(formatCountdown(-trans));
            item.setNextPrayerTime(prayerData.getFajr());
            item.setNextPrayerImg(R.mipmap.time_sun);
            item.setPre(soundPre);
            return item;
        }
        if ((enPre.equals(prayerData.getSunrise()) && sunrise.preTime <= 0) || sunrisePre) {
            int trans = currentMin - toMinutes(prayerData.getSunrise());
            item.setNextPrayerName(App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[1]));
            item.setNextPrayerNameSelf(PrayerConstants.prayerNames[1]);
            item.setNextPrayerTimeCountdown(formatCountdown(-trans));
            item.setNextPrayerTime(prayerData.getSunrise());
            item.setNextPrayerImg(R.mipmap.time_sunrise);
            item.setPre(sunrisePre);
            return item;
        }
        if ((enPre.equals(prayerData.getDhuhr()) && dhuhr.preTime <= 0) || dhuhrPre) {
            int trans = currentMin - toMinutes(prayerData.getDhuhr());
            item.setNextPrayerName(App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[2]));
            item.setNextPrayerNameSelf(PrayerConstants.prayerNames[2]);
            item.setNextPrayerTimeCountdown(formatCountdown(-trans));
            item.setNextPrayerTime(prayerData.getDhuhr());
            item.setNextPrayerImg(R.mipmap.time_zenit);
            item.setPre(dhuhrPre);
            return item;
        }
        if ((enPre.equals(prayerData.getAsr()) && asr.preTime <= 0) || asrPre) {
            int trans = currentMin - toMinutes(prayerData.getAsr());
            item.setNextPrayerName(App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[3]));
            item.setNextPrayerNameSelf(PrayerConstants.prayerNames[3]);
            item.setNextPrayerTimeCountdown(formatCountdown(-trans));
            item.setNextPrayerTime(prayerData.getAsr());
            item.setNextPrayerImg(R.mipmap.time_sun_1);
            item.setPre(asrPre);
            return item;
        }
        if ((enPre.equals(prayerData.getMaghrib()) && maghrib.preTime <= 0) || maghribPre) {
            int trans = currentMin - toMinutes(prayerData.getMaghrib());
            item.setNextPrayerName(App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[4]));
            item.setNextPrayerNameSelf(PrayerConstants.prayerNames[4]);
            item.setNextPrayerTimeCountdown(formatCountdown(-trans));
            item.setNextPrayerTime(prayerData.getMaghrib());
            item.setNextPrayerImg(R.mipmap.time_sunset);
            item.setPre(maghribPre);
            return item;
        }
        if ((enPre.equals(prayerData.getIsha()) && isha.preTime <= 0) || ishaPre) {
            int trans = currentMin - toMinutes(prayerData.getIsha());
            item.setNextPrayerName(App.getInstance2().getResources().getString(PrayerConstants.prayerNameResIds[5]));
            item.setNextPrayerNameSelf(PrayerConstants.prayerNames[5]);
            item.setNextPrayerTimeCountdown(formatCountdown(-trans));
            item.setNextPrayerTime(prayerData.getIsha());
            item.setNextPrayerImg(R.mipmap.time_zenit_1);
            item.setPre(ishaPre);
            return item;
        }

        return null;
    }



    public PrayerTimeData loadData() {
        // Returns null only when nothing is stored. Otherwise it parses the stored record and
        // checks its date against today with isSameMonthAndDayAsYmd.
        String json = PreferenceStore.getInstance().getString("PRAYER_DATA", "");
        if (DeviceUtils.isEmptyOrNull(json)) {
            return null;
        }
        PrayerTimeData rst = JsonUtils.fromJson(json, PrayerTimeData.class);
        if (rst != null) {
            boolean sameDay = DateUtils.isSameMonthAndDayAsYmd(rst.getDate());
            if (!sameDay) {
                // On a date mismatch, today's calendar entry replaces the in-memory and stored
                // data through setPrayerData, without a second adjustment. If the calendar has no
                // entry for today, the outdated record is returned as it is.
                PrayCalendarItem prayCalendarItem = findCalendarItemFor(DateUtils.formatYmd(System.currentTimeMillis()));
                if (prayCalendarItem != null && prayCalendarItem.getTime() != null) {
                    setPrayerData(prayCalendarItem.getTime(), false);
                    rst = prayCalendarItem.getTime();
                }
            }
        }
        return rst;
    }


    public void stopTimer() {
        // Cancelling the task and purging removes it from the timer's queue but keeps the Timer
        // alive. A cancelled TimerTask cannot be scheduled again, so a new one must be created
        // before the next schedule.
        TimerTask refreshTask = this.refreshTask;
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.purge();
        }
    }

    public boolean hasCalendarData() {
        String json = PreferenceStore.getInstance().getString("PRAYER_CALENDAR_DATA", "");
        return !DeviceUtils.isEmptyOrNull(json);

    }

    /**
     * 判断当前时间是否在规定的时间范围内
     *
     * @return
     */
    public boolean isWithinDayRange() {
        // Returns whether the current minute of the day lies inside the "day_start" to "day_end"
        // window from the remote config. Both bounds are minutes since midnight and both are
        // inclusive, so 360 and 1320 allow 06:00 through 22:00. The two bounds are compared
        // directly, within a single day.
        Config prayConfig = ConfigCache.findConfig("DICT_PRAY_CONFIG");
        if (prayConfig != null) {
            String startStr = prayConfig.getValue("day_start");
            String endStr = prayConfig.getValue("day_end");
            if (!DeviceUtils.isEmptyOrNull(startStr) && !DeviceUtils.isEmptyOrNull(endStr)) {
                int start = Integer.parseInt(startStr);
                int end = Integer.parseInt(endStr);
                int currentMin = toMinutes(DateUtils.formatDate(new Date(), "HH:mm"));
                return currentMin - start >= 0 && currentMin - end <= 0;
            }
        }
        // A missing config, or an empty bound, means there is no restriction, so the result is
        // true. A bound that is not numeric throws from Integer.parseInt.
        return true;

    }

    public void enqueueEventWork(Context context) {
        // Enqueues a single run of CalendarEventWorker with no constraints. Each call adds another
        // independent request.
        OneTimeWorkRequest myWork =
                new OneTimeWorkRequest.Builder(CalendarEventWorker.class)
                        .build();
        WorkManager.getInstance(context).enqueue(myWork);
    }

    public void enqueueClearWork(Context context) {
        // The "PRAYER_CALENDAR_ALARM_INSERT_TIME" flag is set to false before the clear worker is
        // enqueued, so it is already false by the time the worker runs.
        PreferenceStore.getInstance().putBoolean("PRAYER_CALENDAR_ALARM_INSERT_TIME", Boolean.FALSE);
        OneTimeWorkRequest myWork =
                new OneTimeWorkRequest.Builder(CalendarEventClearWorker.class)
                        .build();
        WorkManager.getInstance(context).enqueue(myWork);
    }

    /**
     * 删除指定日期和prayer已插入的日历事件
     *
     * @param context
     * @param date
     * @param nameSelf
     */
    public void removeInsertedEvents(Context context, long date, String nameSelf) {
        // Deletes from the system calendar every recorded event whose date and prayer name both
        // match, passing each event id as a string. The stored record list is not changed here, so
        // deleted entries stay in it.
        String json = PreferenceStore.getInstance().getString("PRAYER_CALENDAR_ALARM_INSERT_RECORD", "");
        if (!DeviceUtils.isEmptyOrNull(json)) {
            ArrayList<InsertCalendarRecordItem> records = JsonUtils.fromJsonList(json, InsertCalendarRecordItem.class);
            if (records != null && records.size() > 0) {
                for (InsertCalendarRecordItem record : records) {
                    if (record.getDate() - date == 0 && nameSelf.equals(record.getNameSelf())) {
                        CalendarHelper.deleteEventsByIds(context, "" + record.getEventId());
                    }
                }
            }
        }
    }

    /**
     * 保存已插入日历事件的记录
     *
     * @param records
     */
    public void saveInsertRecords(ArrayList<InsertCalendarRecordItem> records) {
        // A null or empty list is ignored, so the records stored earlier stay in place and are not
        // cleared.
        if (records != null && records.size() > 0) {
            PreferenceStore.getInstance().putString("PRAYER_CALENDAR_ALARM_INSERT_RECORD", JsonUtils.toJson(records));
        }
    }

    /**
     * 开关修改
     *
     * @param settingOn
     */
    public void onStateChanged(boolean settingOn) {
    }
}
