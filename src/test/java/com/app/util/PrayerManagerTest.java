/*
 * Tests PrayerManager against its stores. Every test starts from a fresh PrayerManager and
 * preferences store. day builds a PrayerTimeData for a date and six times in order, and times
 * reads them back in that order. The tests cover summer-time shifts, per-prayer offsets, the alert
 * lookup by minute, the shown prayer at an exact 150-minute gap and the swap of a past day's data
 * for today's calendar entry.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.smart.religion.model.CalcParamITem;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.model.PrayCalendarItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.SoundSettingItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** The rules the prayer times rest on: summer time, manual offsets, the alert's prayer, the day's data. */
@RunWith(RobolectricTestRunner.class)
public class PrayerManagerTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() throws Exception {
        // Without this, getInstance would return the previous test's manager and its loaded data.
        PrayerManager.instance = null;
        // The store keeps the previous test's preferences otherwise.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        // The store's instance field is private, so reflection clears it.
        store.setAccessible(true);
        store.set(null, null);
    }

    static PrayerTimeData day(Calendar date, String... times) {
        PrayerTimeData data = new PrayerTimeData();
        data.setYear("" + date.get(Calendar.YEAR));
        // Calendar months are 0-based, and the data holds 1-based months.
        data.setMonth("" + (date.get(Calendar.MONTH) + 1));
        data.setDay("" + date.get(Calendar.DAY_OF_MONTH));
        data.setFajr(times[0]);
        data.setSunrise(times[1]);
        data.setDhuhr(times[2]);
        data.setAsr(times[3]);
        data.setMaghrib(times[4]);
        data.setIsha(times[5]);
        return data;
    }

    static String[] times(PrayerTimeData d) {
        return new String[]{d.getFajr(), d.getSunrise(), d.getDhuhr(), d.getAsr(), d.getMaghrib(), d.getIsha()};
    }

    @Test
    public void summerTimeShiftsEveryTimeByAnHourAcrossMidnight() {
        CalculateStore.saveSummerTimeIndex(1);
        PrayerTimeData data = day(Calendar.getInstance(), "04:10", "05:40", "12:05", "15:30", "18:20", "23:30");
        PrayerManager.getInstance().setPrayerData(data, true);
        // Index 1 adds an hour to each time, and 23:30 wraps past midnight to 00:30.
        assertEquals(Arrays.asList("05:10", "06:40", "13:05", "16:30", "19:20", "00:30"),
                Arrays.asList(times(PrayerManager.getInstance().loadData())));

        CalculateStore.saveSummerTimeIndex(2);
        data = day(Calendar.getInstance(), "00:20", "05:40", "12:05", "15:30", "18:20", "--:--");
        PrayerManager.applyAdjustment(data);
        // Index 2 takes an hour off: 00:20 wraps back to 23:20, and the "--:--" placeholder stays
        // as it is.
        assertEquals(Arrays.asList("23:20", "04:40", "11:05", "14:30", "17:20", "--:--"), Arrays.asList(times(data)));

        CalculateStore.saveSummerTimeIndex(0);
        PrayerManager.applyAdjustment(data);
        // Index 0 leaves the times unchanged.
        assertEquals("23:20", data.getFajr());
    }

    @Test
    public void manualOffsetIsStoredUnderThePrayersKey() {
        ArrayList<CalcParamITem> corrections = new ArrayList<>();
        for (String type : new String[]{"Fajr", "Isha"}) {
            CalcParamITem item = new CalcParamITem();
            item.type = type;
            corrections.add(item);
        }
        PrayerManager manager = PrayerManager.getInstance();
        manager.saveCorrections(corrections);

        // The screen names the last prayer "Ishaa"; the server's type is "isha".
        manager.setOffset("Ishaa", 7);
        manager.setOffset("Fajr", -3);
        assertEquals(7, manager.getOffsetParam("Ishaa").offset);
        // Entry 0 is the Fajr item, as saved.
        assertEquals(-3, manager.getCorrections().get(0).offset);
        // A prayer without a correction entry gives null.
        assertNull(manager.getOffsetParam("Dhuhr"));

        manager.saveCorrections(new ArrayList<>());
        // An empty list reads back as null, not as an empty list.
        assertNull(manager.getCorrections());
    }

    @Test
    public void alertPrayerIsFoundByItsReminderTimeWhenItHasOne() {
        PrayerManager manager = PrayerManager.getInstance();
        manager.setPrayerData(day(Calendar.getInstance(), "04:10", "05:40", "12:05", "15:30", "18:20", "19:45"), false);
        SoundSettingItem asr = SoundSettingHelper.loadSoundSetting(app, "Asr");
        // Asr's reminder falls 15 minutes before 15:30, at 15:15.
        asr.preTime = 15;
        SoundSettingHelper.saveSoundSetting(asr);

        NextPrayerItem maghrib = manager.getNextPrayer(app, "18:20");
        assertEquals("Maghrib", maghrib.getNextPrayerNameSelf());
        assertEquals("18:20", maghrib.getNextPrayerTime());
        // Maghrib has no reminder set, so its own minute matches it.
        assertEquals(false, maghrib.isPre());

        NextPrayerItem reminder = manager.getNextPrayer(app, "15:15");
        assertEquals("Asr", reminder.getNextPrayerNameSelf());
        assertEquals("15:30", reminder.getNextPrayerTime());
        assertTrue(reminder.isPre());

        // Asr's own minute alerts nothing: its reminder came before.
        assertNull(manager.getNextPrayer(app, "15:30"));
        // A minute matching no prayer or reminder, or an empty time, gives null.
        assertNull(manager.getNextPrayer(app, "10:00"));
        assertNull(manager.getNextPrayer(app, ""));
    }

    @Test
    public void aPrayerStaysShownWhileTheNextIsExactly150MinutesAfterIt() {
        // The clock reads 12:00 here: Dhuhr began an hour ago, Asr comes 150 minutes after Dhuhr.
        TimeZone zone = TimeZone.getDefault();
        // Minutes to add to UTC so that the local clock reads 12:00. For example, at 09:30 UTC it
        // is +150, giving GMT+02:30; after noon UTC the value is negative.
        int offset = (int) ((12 * 3600_000L - System.currentTimeMillis() % 86_400_000L) / 60_000);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        try {
            PrayerManager manager = PrayerManager.getInstance();
            manager.setPrayerData(day(Calendar.getInstance(), "04:10", "05:40", "11:00", "13:30", "18:20", "19:45"), false);
            // Index 2 is Dhuhr, still shown at noon while Asr at 13:30 is exactly 150 minutes
            // after it.
            assertEquals(2, manager.getCurrentPrayerIndex(true));
            assertEquals(2, manager.buildNotification(app).showIndex);
        } finally {
            // Restores the default zone so later tests keep the real clock.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void yesterdaysTimesGiveWayToTodaysCalendarEntry() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        PrayerManager manager = PrayerManager.getInstance();
        PrayCalendarItem today = new PrayCalendarItem();
        today.setDate(Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Calendar.getInstance().getTime())));
        today.setTime(day(Calendar.getInstance(), "04:11", "05:41", "12:05", "15:29", "18:19", "19:44"));
        ArrayList<PrayCalendarItem> calendar = new ArrayList<>();
        calendar.add(today);
        manager.saveCalendar(calendar);
        // The current data is stored with yesterday's date while the calendar holds today's entry.
        manager.setPrayerData(day(yesterday, "04:10", "05:40", "12:05", "15:30", "18:20", "19:45"), false);

        // Forces the next getInstance to read from the stores.
        PrayerManager.instance = null;
        // Fajr 04:11 is the calendar's value, not yesterday's 04:10.
        assertEquals("04:11", PrayerManager.getInstance().loadData().getFajr());
        // The stored data is today's now.
        PrayerManager.instance = null;
        assertEquals(today.getDate(), PrayerManager.getInstance().loadData().getDate());
    }
}
