package com.app.lib.alarm;

import android.app.Activity;
import android.content.Intent;
import android.provider.AlarmClock;

import com.app.util.PrayerManager;
import com.bb.aa.action.PrayerConstants;
import com.smart.religion.model.PrayerTimeData;

/**
 * Sets the day's prayer reminders as alarms in the phone's clock app: one alarm at each of Fajr,
 * Dhuhr, Asr, Maghrib and Isha, labelled with the prayer's name, added without opening the clock.
 * Nothing is set when no clock app takes alarms or a time is missing ("--:--").
 */
public final class AlarmScheduler {

    public static void scheduleAlarm(Activity activity, PrayerTimeData prayTime) {
        String[] times = {prayTime.getFajr(), prayTime.getDhuhr(), prayTime.getAsr(), prayTime.getMaghrib(), prayTime.getIsha()};
        int[] names = {PrayerConstants.prayerNameResIds[0], PrayerConstants.prayerNameResIds[2], PrayerConstants.prayerNameResIds[3],
                PrayerConstants.prayerNameResIds[4], PrayerConstants.prayerNameResIds[5]};
        for (int i = 0; i < times.length; i++) {
            int minutes = PrayerManager.toMinutes(times[i]);
            if (minutes == 0) {
                continue;
            }
            Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM)
                    .putExtra(AlarmClock.EXTRA_HOUR, minutes / 60)
                    .putExtra(AlarmClock.EXTRA_MINUTES, minutes % 60)
                    .putExtra(AlarmClock.EXTRA_MESSAGE, activity.getString(names[i]))
                    .putExtra(AlarmClock.EXTRA_SKIP_UI, true);
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                return;
            }
            activity.startActivity(intent);
        }
    }

    public static void schedule(Activity activity, PrayerTimeData prayTime) {
        scheduleAlarm(activity, prayTime);
    }
}
