/*
 * Rebuilds the device-calendar reminders for upcoming prayer times as background work. doWork
 * finds the stored start day in the prayer calendar list held by PrayerManager and calls
 * CalendarHelper.deleteRecordedEvents. It then reads the DICT_CALENDAR_ALARM config. That config
 * sets titled events for each prayer over the first alarm_day days, then a single tips event at
 * fajr for each of the next tips_day days. Every inserted event's id, day and prayer name are
 * collected and passed once to PrayerManager.saveInsertRecords. The start day is kept in
 * PreferenceStore between runs.
 */
package com.smart.religion.ui.fragment.pray;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bb.aa.action.PrayerConstants;
import com.bb.aa.calendar.CalendarHelper;
import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.app.core.prefs.PreferenceStore;
import com.evtator.common.api.model.Config;
import com.smart.religion.model.InsertCalendarRecordItem;
import com.smart.religion.model.PrayCalendarItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.SoundSettingItem;

import java.util.ArrayList;
import java.util.Date;

/**
 * WorkManager creates this worker and runs doWork off the main thread; the result is success
 * whenever doWork returns normally, even when no event was inserted.
 */
public class CalendarEventWorker extends Worker {

    /**
     * Context handed in by WorkManager, used for calendar access, string resources and the
     * per-prayer sound settings.
     */
    public Context context;

    public CalendarEventWorker(Context context, WorkerParameters workerParams) {
        super(context,workerParams);
        this.context = context;
    }

    // Define the code block that will be executed in the background.
    @Override
    public ListenableWorker.Result doWork() {
        LogUtils.logDebug("CalendarEventWorker doWork");
        // The insert loops take entries by position from the start index, so the order of this
        // list decides which days get events.
        ArrayList<PrayCalendarItem> prayCalendarItems = PrayerManager.getInstance().getPrayCalendar();
        // The stored day is a yyyyMMdd number, not milliseconds, and 0 means no value yet; this
        // code writes it only while it is 0, so later runs reuse the first stored day.
        long currentTimeStamp = (long) PreferenceStore.getInstance().get("PRAYER_CALENDAR_ALARM_INSERT_FIRST_TIME", 0L);
        //第一次获取时，默认的是今天的时间
        if (currentTimeStamp == 0L) {
            long nowTime = new Date().getTime();
            // Formatting as yyyyMMdd and parsing gives an eight-digit number; getDate() must
            // return the same form for the search below to find a match.
            String nowTimeStr = DateUtils.formatDate(new Date(nowTime), "yyyyMMdd");
            if (!DeviceUtils.isEmptyOrNull(nowTimeStr)) {
                long nowDate = Long.parseLong(nowTimeStr);
                currentTimeStamp = nowDate;
            }
            // Saved even if the formatted string was empty, in which case 0 is stored and the next
            // run computes the day again.
            PreferenceStore.getInstance().put("PRAYER_CALENDAR_ALARM_INSERT_FIRST_TIME", currentTimeStamp);
        }

        // If no entry matches the stored day, this ends equal to the list size, so both insert
        // loops run zero times; a null or empty list leaves it at 0.
        int insertlDateStartIndex = 0;

        if (prayCalendarItems != null && prayCalendarItems.size() > 0) {
            for (PrayCalendarItem prayCalendarItem : prayCalendarItems) {
                // A zero difference means the same day. Example: with entries for days d0, d1 and
                // d2 and a stored day equal to d1, the loop stops with the index at 1. If a day
                // appears twice, the first match wins.
                if (currentTimeStamp - prayCalendarItem.getDate() == 0L) {
                    break;
                } else {
                    ++insertlDateStartIndex;
                }
            }
        }

        //删除所有已写入的事件
        CalendarHelper.deleteRecordedEvents(context);

        //获取日历的配置
        Config config = ConfigCache.findConfig("DICT_CALENDAR_ALARM");
        // The deletion above runs before this check, so with no config the earlier events are
        // removed and no new records are saved.
        if (config != null) {
            int lazyTime = 0;
            String lazyTimeStr = config.getValue("calendar_lazy");
            if (!DeviceUtils.isEmptyOrNull(lazyTimeStr)) {
                // A calendar_lazy value that is not an integer throws NumberFormatException out of
                // doWork, after the deletion and before any records are saved.
                lazyTime = Integer.parseInt(lazyTimeStr);
            }

            // Holds one record per inserted event from both loops and is saved once at the end,
            // even when it is empty.
            ArrayList<InsertCalendarRecordItem> calendarRecordItems = new ArrayList<>();

            // Stays 0 when alarm_day is empty, so tips days then start at the stored day; the tips
            // loop uses it as its offset.
            int alarmDay = 0;
            //获取当前配置的闹钟时间列表
            String alarmDayStr = config.getValue("alarm_day");
            if (!DeviceUtils.isEmptyOrNull(alarmDayStr)) {
                alarmDay = Integer.parseInt(alarmDayStr);
                if (alarmDay > 0) {
                    String alarmText = "";
                    // alarmText becomes a prefix joined to every prayer title below.
                    if (DeviceInfo.isEnglishUser()) {
                        alarmText = config.getValue("alarm_text_en");
                    } else {
                        alarmText = config.getValue("alarm_text_id");
                    }
                    // Example: start index 2, alarmDay 3 and a list of 4 entries visit positions 2
                    // and 3 only, because position 4 fails the size check.
                    for (int index = 0; index < alarmDay && prayCalendarItems != null && insertlDateStartIndex + index < prayCalendarItems.size(); ++index) {
                        // Alarm days are read consecutively from the start day. The loop stops
                        // at the end of the list.
                        PrayCalendarItem calendarItem = prayCalendarItems.get(insertlDateStartIndex + index);
                        PrayerTimeData timeData = calendarItem.getTime();
                        // A day without time data is skipped but still uses up one of the alarmDay
                        // days.
                        if (timeData != null) {
                            // The same steps repeat for all six times, using index 0 to 5 in both
                            // prayerNames and prayerNameResIds. The two arrays must stay in the
                            // same order.
                            long fajrTime = PrayerManager.timeToMillis(timeData.getFajr(), calendarItem.getDate(), lazyTime);
                            // A soundType of 3 stops this prayer's calendar event; a missing
                            // setting counts as 0 and allows it.
                            int fajrSoundType = 0;
                            SoundSettingItem fajrSetting = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[0]);
                            if (fajrSetting != null) {
                                fajrSoundType = fajrSetting.soundType;
                            }
                            // Only times still in the future get an event, so prayers already past
                            // on the start day are skipped.
                            if (fajrTime - System.currentTimeMillis() > 0L && fajrSoundType != 3) {
                                // The title is the prefix, the localized prayer name, a space and
                                // the time in 12-hour form.
                                String titleFajr = alarmText + context.getResources().getString(PrayerConstants.prayerNameResIds[0]) + " " + DateUtils.to12HourTime(timeData.getFajr());
                                // The returned event id is stored in the record together with the
                                // day and the prayer name.
                                long eventIdFajr = CalendarHelper.insertEvent(context, titleFajr, "", fajrTime, null);
                                InsertCalendarRecordItem calendarRecordItem = new InsertCalendarRecordItem();
                                calendarRecordItem.setDate(calendarItem.getDate());
                                calendarRecordItem.setEventId(eventIdFajr);
                                calendarRecordItem.setNameSelf(PrayerConstants.prayerNames[0]);
                                calendarRecordItems.add(calendarRecordItem);
                            }

                            //sunrise
                            long sunriseTime = PrayerManager.timeToMillis(timeData.getSunrise(), calendarItem.getDate(), lazyTime);
                            int sunriseSoundType = 0;
                            SoundSettingItem sunriseSetting = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[1]);
                            if (sunriseSetting != null) {
                                sunriseSoundType = sunriseSetting.soundType;
                            }
                            // Sunrise goes through the same future-time and sound-type checks as
                            // the prayers, so it also becomes an event unless its type is 3.
                            if (sunriseTime - System.currentTimeMillis() > 0L && sunriseSoundType != 3) {
                                String titleSunrise = alarmText + context.getResources().getString(PrayerConstants.prayerNameResIds[1]) + " " + DateUtils.to12HourTime(timeData.getSunrise());
                                long eventIdSunrise = CalendarHelper.insertEvent(context, titleSunrise, "", sunriseTime, null);
                                InsertCalendarRecordItem calendarRecordItem = new InsertCalendarRecordItem();
                                calendarRecordItem.setDate(calendarItem.getDate());
                                calendarRecordItem.setEventId(eventIdSunrise);
                                calendarRecordItem.setNameSelf(PrayerConstants.prayerNames[1]);
                                calendarRecordItems.add(calendarRecordItem);
                            }

                            //dhuhr
                            long dhuhrTime = PrayerManager.timeToMillis(timeData.getDhuhr(), calendarItem.getDate(), lazyTime);
                            int dhuhrSoundType = 0;
                            SoundSettingItem dhuhrSetting = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[2]);
                            if (dhuhrSetting != null) {
                                dhuhrSoundType = dhuhrSetting.soundType;
                            }
                            if (dhuhrTime - System.currentTimeMillis() > 0L && dhuhrSoundType != 3) {
                                String titleDhuhr = alarmText + context.getResources().getString(PrayerConstants.prayerNameResIds[2]) + " " + DateUtils.to12HourTime(timeData.getDhuhr());
                                long eventIdDhuhr = CalendarHelper.insertEvent(context, titleDhuhr, "", dhuhrTime, null);
                                InsertCalendarRecordItem calendarRecordItem = new InsertCalendarRecordItem();
                                calendarRecordItem.setDate(calendarItem.getDate());
                                calendarRecordItem.setEventId(eventIdDhuhr);
                                calendarRecordItem.setNameSelf(PrayerConstants.prayerNames[2]);
                                calendarRecordItems.add(calendarRecordItem);
                            }

                            //asr
                            long asrTime = PrayerManager.timeToMillis(timeData.getAsr(), calendarItem.getDate(), lazyTime);
                            int asrSoundType = 0;
                            SoundSettingItem asrSetting = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[3]);
                            if (asrSetting != null) {
                                asrSoundType = asrSetting.soundType;
                            }
                            if (asrTime - System.currentTimeMillis() > 0L && asrSoundType != 3) {
                                String titleAsr = alarmText + context.getResources().getString(PrayerConstants.prayerNameResIds[3]) + " " + DateUtils.to12HourTime(timeData.getAsr());
                                long eventIdAsr = CalendarHelper.insertEvent(context, titleAsr, "", asrTime, null);
                                InsertCalendarRecordItem calendarRecordItem = new InsertCalendarRecordItem();
                                calendarRecordItem.setDate(calendarItem.getDate());
                                calendarRecordItem.setEventId(eventIdAsr);
                                calendarRecordItem.setNameSelf(PrayerConstants.prayerNames[3]);
                                calendarRecordItems.add(calendarRecordItem);
                            }

                            //maghrib
                            long maghribTime = PrayerManager.timeToMillis(timeData.getMaghrib(), calendarItem.getDate(), lazyTime);
                            int maghribSoundType = 0;
                            SoundSettingItem maghribSetting = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[4]);
                            if (maghribSetting != null) {
                                maghribSoundType = maghribSetting.soundType;
                            }
                            if (maghribTime - System.currentTimeMillis() > 0L && maghribSoundType != 3) {
                                String titleMaghrib = alarmText + context.getResources().getString(PrayerConstants.prayerNameResIds[4]) + " " + DateUtils.to12HourTime(timeData.getMaghrib());
                                long eventIdMaghrib = CalendarHelper.insertEvent(context, titleMaghrib, "", maghribTime, null);
                                InsertCalendarRecordItem calendarRecordItem = new InsertCalendarRecordItem();
                                calendarRecordItem.setDate(calendarItem.getDate());
                                calendarRecordItem.setEventId(eventIdMaghrib);
                                calendarRecordItem.setNameSelf(PrayerConstants.prayerNames[4]);
                                calendarRecordItems.add(calendarRecordItem);
                            }

                            //isha
                            long ishaTime = PrayerManager.timeToMillis(timeData.getIsha(), calendarItem.getDate(), lazyTime);
                            int ishaSoundType = 0;
                            SoundSettingItem ishaSetting = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[5]);
                            if (ishaSetting != null) {
                                ishaSoundType = ishaSetting.soundType;
                            }
                            if (ishaTime - System.currentTimeMillis() > 0L && ishaSoundType != 3) {
                                String titleIsha = alarmText + context.getResources().getString(PrayerConstants.prayerNameResIds[5]) + " " + DateUtils.to12HourTime(timeData.getIsha());
                                long eventIdIsha = CalendarHelper.insertEvent(context, titleIsha, "", ishaTime, null);
                                InsertCalendarRecordItem calendarRecordItem = new InsertCalendarRecordItem();
                                calendarRecordItem.setDate(calendarItem.getDate());
                                calendarRecordItem.setEventId(eventIdIsha);
                                calendarRecordItem.setNameSelf(PrayerConstants.prayerNames[5]);
                                calendarRecordItems.add(calendarRecordItem);
                            }
                        }
                    }
                }
            }

            // Tips days follow the alarm days. Example: start index 2, alarmDay 3 and tipsDay 2
            // give positions 5 and 6, each limited by the list size.
            int tipsDay = 0;
            String tioDayStr = config.getValue("tips_day");
            if (!DeviceUtils.isEmptyOrNull(tioDayStr)) {
                tipsDay = Integer.parseInt(tioDayStr);
                if (tipsDay > 0) {
                    String tipsText = "";
                    if (DeviceInfo.isEnglishUser()) {
                        tipsText = config.getValue("tips_text_en");
                    } else {
                        tipsText = config.getValue("tips_text_id");
                    }

                    // The offset includes alarmDay, so the tips days begin where the alarm days
                    // end.
                    for (int index = 0; index < tipsDay && prayCalendarItems != null && insertlDateStartIndex + alarmDay + index < prayCalendarItems.size(); ++index) {
                        // The loop stops at the end of the list.
                        PrayCalendarItem calendarItem = prayCalendarItems.get(insertlDateStartIndex + alarmDay + index);
                        PrayerTimeData timeData = calendarItem.getTime();
                        if (timeData != null) {
                            // Only the fajr time of each tips day is used, and the same
                            // future-time and sound-type checks apply.
                            long fajrTime = PrayerManager.timeToMillis(timeData.getFajr(), calendarItem.getDate(), lazyTime);
                            int fajrSoundType = 0;
                            SoundSettingItem fajrSetting = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[0]);
                            if (fajrSetting != null) {
                                fajrSoundType = fajrSetting.soundType;
                            }
                            if (fajrTime - System.currentTimeMillis() > 0L && fajrSoundType != 3) {
                                // The event title is tipsText alone, without a prayer name or a
                                // time.
                                long eventIdFajr = CalendarHelper.insertEvent(context, tipsText, "", fajrTime, null);
                                InsertCalendarRecordItem calendarRecordItem = new InsertCalendarRecordItem();
                                calendarRecordItem.setDate(calendarItem.getDate());
                                calendarRecordItem.setEventId(eventIdFajr);
                                // The record is stored under the fajr name, like a fajr alarm
                                // record, so the records alone do not mark an event as a tip.
                                calendarRecordItem.setNameSelf(PrayerConstants.prayerNames[0]);
                                calendarRecordItems.add(calendarRecordItem);
                            }
                        }
                    }
                }
            }

            // Called once after both loops; an exception thrown earlier in doWork means this call
            // is not reached.
            PrayerManager.getInstance().saveInsertRecords(calendarRecordItems);
        }

        // Indicate whether the work finished successfully with the Result
        return ListenableWorker.Result.success();
    }
}
