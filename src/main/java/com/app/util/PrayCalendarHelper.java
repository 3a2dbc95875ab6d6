/*
 * Connects prayer-calendar data to TrackerManager and stores flags for one-time guides and for
 * refreshing the calendar. Dates arrive as numbers that DateUtils.parseYmdToSeconds turns into
 * epoch seconds. Both date-taking methods then build the same year-month-day key string that they
 * pass to TrackerManager.
 */
package com.app.util;

import android.content.Context;

import com.bb.aa.action.PrayerConstants;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.tracker.TrackerManager;
import com.bb.aa.util.DateUtils;
import com.sellerex.calendar.CalendarDay;
import com.smart.religion.R;
import com.smart.religion.model.UpdatePrayStatus;

import java.util.Date;

public class PrayCalendarHelper {

    public static String getPrayDateLabel(Context context, long date) {
        // The seconds are multiplied by 1000L in long arithmetic, so the millisecond value cannot
        // overflow an int.
        long d = DateUtils.parseYmdToSeconds(date) * 1000L;
        CalendarDay cd = CalendarDay.from(new Date(d));
        // The parts are joined with no zero padding; savePrayStatus builds its key the same way,
        // so counts and saved states refer to the same key.
        String mapDate = cd.getYear() + "-" + cd.getMonth() + "-" + cd.getDay();
        // Fills haspray_format with the completed-day count and the number of prayers marked for
        // this date.
        return context.getResources().getString(R.string.haspray_format, ""+ TrackerManager.getCompletedDayCount(),
                 ""+ TrackerManager.getPrayedCount(mapDate));
    }

    public static boolean canShowLocationGuide() {
        return PreferenceStore.getInstance().get("PRAY_LOCATION_GUIDE_CAN_SHOW", Boolean.TRUE);
    }

    public static boolean canShowTasbihGuide() {
        return PreferenceStore.getInstance().get("PRAY_TASBIH_GUIDE_CAN_SHOW", Boolean.TRUE);
    }

    public static void setRefreshPrayCalendar(boolean refresh) {
        PreferenceStore.getInstance().put("REFRESH_PRAY_CALENDAR_DATA", refresh);
    }

    public static void setLocationGuideShown(boolean b) {
        // Passing false is what stops the guide from showing, because canShowLocationGuide reads
        // this same key.
        PreferenceStore.getInstance().put("PRAY_LOCATION_GUIDE_CAN_SHOW", b);
    }

    public static void setTasbihGuideShown(boolean b) {
        PreferenceStore.getInstance().put("PRAY_TASBIH_GUIDE_CAN_SHOW", b);
    }

    public static boolean needRefreshPrayCalendar() {
        return (boolean) PreferenceStore.getInstance().get("REFRESH_PRAY_CALENDAR_DATA", Boolean.FALSE);
    }

    public static void savePrayStatus(UpdatePrayStatus status) {
        long d = DateUtils.parseYmdToSeconds(status.getDate()) * 1000L;
        CalendarDay cd = CalendarDay.from(new Date(d));
        String mapDate = cd.getYear() + "-" + cd.getMonth() + "-" + cd.getDay();
        // status.getPosition() indexes PrayerConstants.prayerOrder and must be within its bounds;
        // a status of 1 is saved as true and any other value as false.
        TrackerManager.saveTrackerState(PrayerConstants.prayerOrder[status.getPosition()], status.getStatus() == 1, mapDate);

    }
}
