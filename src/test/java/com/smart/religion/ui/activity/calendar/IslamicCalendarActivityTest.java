/*
 * Robolectric tests drive IslamicCalendarActivity through its real views. Each test builds the
 * activity with setup(), which runs create, start and resume, then reads hijri_date_text and
 * clicks children of the calendarView header. The expected strings are built with
 * UmmalquraCalendar in English, so the first test follows the day it runs on. The month tests
 * first pin the shown month with setCurrentDate, so that arrow clicks start from a known month.
 * monthName turns a Hijri year and a 0-based month into the name the assertions compare against.
 */
package com.smart.religion.ui.activity.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.sellerex.calendar.CalendarDay;
import com.smart.religion.R;
import com.smart.religion.model.IslamicEventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

/** The Islamic calendar, opened from the home page, shows today's Hijri date and leads to the tracker. */
@RunWith(RobolectricTestRunner.class)
public class IslamicCalendarActivityTest {

    @Test
    public void showsTodaysHijriDateAndOpensTheTracker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IslamicCalendarActivity.class);
        IslamicCalendarActivity activity = Robolectric.buildActivity(IslamicCalendarActivity.class, intent).setup().get();

        UmmalquraCalendar hijri = new UmmalquraCalendar();
        // Builds the text as day, month name, year and "AH". For example, day 3 of some month in
        // 1447 gives "3 <month name> 1447 AH".
        String expected = hijri.get(Calendar.DAY_OF_MONTH) + " " + hijri.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
                + " " + hijri.get(Calendar.YEAR) + " AH";
        assertEquals(expected, ((TextView) activity.findViewById(R.id.hijri_date_text)).getText().toString());

        activity.findViewById(R.id.tracker_btn).performClick();
        // getNextStartedActivity returns the intent the click passed to startActivity. Comparing
        // its component's class name checks the target screen without launching it.
        assertEquals(PersonalTrackerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void arrowsMoveOneHijriMonthForwardAndBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IslamicCalendarActivity.class);
        IslamicCalendarActivity activity = Robolectric.buildActivity(IslamicCalendarActivity.class, intent).setup().get();
        // Rajab 1448 (month 6 of 0..11); the header holds the previous arrow, the title, the next arrow.
        activity.calendarView.setCurrentDate(CalendarDay.from(1448, 6, 1));
        // Header child 2 is clicked as the next arrow and child 0 as the previous arrow.
        ViewGroup header = (ViewGroup) activity.calendarView.getChildAt(0);
        TextView date = activity.findViewById(R.id.hijri_date_text);

        header.getChildAt(2).performClick();
        // One next click from month 6 lands on month 7, and the date shows its first day.
        assertEquals("1 " + monthName(1448, 7) + " 1448 AH", date.getText().toString());
        header.getChildAt(0).performClick();
        header.getChildAt(0).performClick();
        // The two previous clicks go from 7 to 6 and then to 5.
        assertEquals("1 " + monthName(1448, 5) + " 1448 AH", date.getText().toString());
        // The header title carries only the month name and year, with no day and no "AH".
        assertEquals(monthName(1448, 5) + " 1448", ((TextView) header.getChildAt(1)).getText().toString());
    }

    @Test
    public void afterAnEventIsTappedTheNextArrowStillMovesTheMonth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IslamicCalendarActivity.class);
        IslamicCalendarActivity activity = Robolectric.buildActivity(IslamicCalendarActivity.class, intent).setup().get();
        activity.calendarView.setCurrentDate(CalendarDay.from(1448, 6, 1));
        ViewGroup header = (ViewGroup) activity.calendarView.getChildAt(0);
        TextView date = activity.findViewById(R.id.hijri_date_text);
        // An event of the month shown (27 Rajab, months counted from 1 here), then one of another.
        for (int[] event : new int[][]{{7, 27, 7}, {10, 1, 10}}) {
            IslamicEventData tapped = new IslamicEventData();
            tapped.setMonth(event[0]);
            tapped.setDate(event[1]);
            activity.onEventClick(tapped);
            header.getChildAt(2).performClick();
            // After every next click the date shows the first day of the new month.
            assertEquals("1 " + monthName(1448, event[2]) + " 1448 AH", date.getText().toString());
        }
    }

    static String monthName(int year, int month) {
        // The month is 0-based as in Calendar, so monthName(1448, 6) names the month the test
        // calls Rajab.
        return new UmmalquraCalendar(year, month, 1).getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
    }
}
