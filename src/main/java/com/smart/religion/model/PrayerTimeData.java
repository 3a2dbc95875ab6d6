/*
 * Holds one day's prayer times as hour:minute strings, together with year, month and day strings,
 * and derives values from them. getDate turns year, month and day into a yyyyMMdd number and
 * caches it in date_pri. Each getPre* method loads that prayer's sound setting through
 * SoundSettingHelper and hands its preTime to getDealPreTime, which moves the time earlier by that
 * many minutes. resetPrayTime writes a time into the field whose PrayerConstants.prayerNames index
 * matches a name. It uses the same index order as the getPre* methods: fajr, sunrise, dhuhr, asr,
 * maghrib, isha.
 */
package com.smart.religion.model;

import android.content.Context;

import com.bb.aa.action.PrayerConstants;
import com.app.util.SoundSettingHelper;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;

import java.io.Serializable;
import java.util.Calendar;

public class PrayerTimeData implements Serializable {
    /**
     * sunset has a field and accessors but no place in the prayerNames index order, so
     * resetPrayTime and the getPre* methods never touch it.
     */
    private String fajr, sunrise, dhuhr, asr, maghrib, sunset, isha;
    private String year, month, day;
    /**
     * Cache for getDate. A value above zero is returned as it is; zero means not yet computed.
     */
    private long date_pri;
    /**
     * Six ints, all zero at first. The setter stores the caller's array itself, so the caller's
     * later writes show through here.
     */
    private int[] status_pri = new int[]{0, 0, 0, 0, 0, 0};
    private long adjust;
    private long juristics;
    private long calculator;

    public long getAdjust() {
        return adjust;
    }

    public void setAdjust(long adjust) {
        this.adjust = adjust;
    }

    public long getJuristics() {
        return juristics;
    }

    public void setJuristics(long juristics) {
        this.juristics = juristics;
    }

    public long getCalculator() {
        return calculator;
    }

    public void setCalculator(long calculator) {
        this.calculator = calculator;
    }

    public String getFajr() {
        return fajr;
    }

    public void setFajr(String fajr) {
        this.fajr = fajr;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getDhuhr() {
        return dhuhr;
    }

    public void setDhuhr(String dhuhr) {
        this.dhuhr = dhuhr;
    }

    public String getAsr() {
        return asr;
    }

    public void setAsr(String asr) {
        this.asr = asr;
    }

    public String getMaghrib() {
        return maghrib;
    }

    public void setMaghrib(String maghrib) {
        this.maghrib = maghrib;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getIsha() {
        return isha;
    }

    public void setIsha(String isha) {
        this.isha = isha;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDate_pri(long date_pri) {
        this.date_pri = date_pri;
    }

    public long getDate_pri() {
        return date_pri;
    }

    /**
     * Returns date_pri once it is set. After that, later changes to year, month or day are not
     * reflected until setDate_pri resets it. If any of the three parts is null or empty, the
     * result is 0 and nothing is cached.
     */
    public long getDate() {
        if (date_pri > 0) {
            return date_pri;
        }
        if (!DeviceUtils.isEmptyOrNull(year) && !DeviceUtils.isEmptyOrNull(month) && !DeviceUtils.isEmptyOrNull(day)) {
            Calendar calendar = Calendar.getInstance();
            // Non-numeric year, month or day text throws NumberFormatException here.
            int iyear = Integer.parseInt(year);
            // Calendar months count from 0, so month "3" becomes 2 and is printed back as "03" by
            // the yyyyMMdd pattern.
            int imonth = Integer.parseInt(month) - 1;
            int iday = Integer.parseInt(day);
            // Only the date is set; the time of day stays at now but is dropped by the format.
            // Calendar is lenient by default, so day "32" rolls into the next month.
            calendar.set(iyear, imonth, iday);
            String dateStr = DateUtils.formatDate(calendar.getTime(), "yyyyMMdd");
            if (!DeviceUtils.isEmptyOrNull(dateStr)) {
                date_pri = Long.parseLong(dateStr);
                return date_pri;
            }
            return 0;
        }
        return 0;
    }

    public int[] getStatus_pri() {
        return status_pri;
    }

    public void setStatus_pri(int[] status_pri) {
        this.status_pri = status_pri;
    }

    /**
     * Returns originTime moved preTime minutes earlier, formatted HH:mm. For example, "05:30" with
     * preTime 10 gives "05:20", and "00:05" with 10 wraps back past midnight to "23:55". A preTime
     * of 0 or below, or the placeholder "--:--", returns originTime unchanged. Otherwise
     * originTime must be two numeric parts split by a colon, or parsing throws.
     */
    public String getDealPreTime(String originTime, int preTime) {
        if (preTime > 0 && !originTime.equals("--:--")) {
            String[] prevTimes = originTime.split(":");
            int hour = Integer.parseInt(prevTimes[0]);
            int minute = Integer.parseInt(prevTimes[1]);

            Calendar calendar = Calendar.getInstance();
            long nextTime = 0;
            long system_cur_time = System.currentTimeMillis();
            calendar.setTimeInMillis(system_cur_time);
            // Anchors the parsed hour and minute to today, with seconds and milliseconds cleared,
            // so the subtraction below lands exactly on a minute.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            nextTime = calendar.getTimeInMillis();
            if (preTime > 0) {
                // The product is int arithmetic, so it overflows once preTime exceeds about 35,791
                // minutes.
                nextTime = nextTime - preTime * 60 * 1000;
                calendar.setTimeInMillis(nextTime);
            }

            if (system_cur_time > nextTime) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            return DateUtils.formatDate(calendar.getTime(), "HH:mm");
        }
        return originTime;

    }

    /**
     * Index 0 of prayerNames pairs with fajr. Each getPre* method calls loadSoundSetting on every
     * call and uses the returned preTime.
     */
    public String getPreFajr(Context context) {
        SoundSettingItem soundSettingItem = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[0]);
        return getDealPreTime(fajr, soundSettingItem.preTime);
    }

    public String getPreSunrise(Context context) {
        SoundSettingItem soundSettingItem = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[1]);
        return getDealPreTime(sunrise, soundSettingItem.preTime);
    }

    public String getPreDhuhr(Context context) {
        SoundSettingItem soundSettingItem = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[2]);
        return getDealPreTime(dhuhr, soundSettingItem.preTime);
    }

    public String getPreAsr(Context context) {
        SoundSettingItem soundSettingItem = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[3]);
        return getDealPreTime(asr, soundSettingItem.preTime);
    }

    public String getPreMaghrib(Context context) {
        SoundSettingItem soundSettingItem = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[4]);
        return getDealPreTime(maghrib, soundSettingItem.preTime);
    }

    public String getPreIsha(Context context) {
        SoundSettingItem soundSettingItem = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[5]);
        return getDealPreTime(isha, soundSettingItem.preTime);
    }


    /**
     * Covers the seven time strings plus year, month and day. date_pri, status_pri, adjust,
     * juristics and calculator are left out.
     */
    @Override
    public String toString() {
        return "PrayerTimeData{" +
                "fajr='" + fajr + '\'' +
                ", sunrise='" + sunrise + '\'' +
                ", dhuhr='" + dhuhr + '\'' +
                ", asr='" + asr + '\'' +
                ", maghrib='" + maghrib + '\'' +
                ", sunset='" + sunset + '\'' +
                ", isha='" + isha + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", day='" + day + '\'' +
                '}';
    }

    public void resetPrayTime(String name, String time) {
        // An empty or null name or time leaves every field unchanged.
        if (DeviceUtils.isEmptyOrNull(name) || DeviceUtils.isEmptyOrNull(time)) {
            return;
        }
        // Checks prayerNames in order, and the first equal entry picks the field. A name not in
        // the list changes nothing, and a match at an index past 5 falls to default and is
        // ignored.
        for (int i = 0; i < PrayerConstants.prayerNames.length; i++) {
            String nameStr = PrayerConstants.prayerNames[i];
            if (name.equals(nameStr)) {
                switch (i) {
                    case 0:
                        setFajr(time);
                        break;
                    case 1:
                        setSunrise(time);
                        break;
                    case 2:
                        setDhuhr(time);
                        break;
                    case 3:
                        setAsr(time);
                        break;
                    case 4:
                        setMaghrib(time);
                        break;
                    case 5:
                        setIsha(time);
                        break;
                    default:
                        break;
                }
                // Stops after the first match, so a name listed twice is applied only once.
                break;
            }
        }
    }
}
