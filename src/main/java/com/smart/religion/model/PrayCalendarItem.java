/*
 * Pairs a long date with that day's PrayerTimeData. PrayCalendarResponse carries a list of these
 * as its data.
 */
package com.smart.religion.model;

public class PrayCalendarItem {
    private long date;
    private PrayerTimeData time;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public PrayerTimeData getTime() {
        return time;
    }

    public void setTime(PrayerTimeData time) {
        this.time = time;
    }
}
