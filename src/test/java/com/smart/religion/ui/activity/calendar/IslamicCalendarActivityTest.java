package com.smart.religion.ui.activity.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.smart.religion.R;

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
        String expected = hijri.get(Calendar.DAY_OF_MONTH) + " " + hijri.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
                + " " + hijri.get(Calendar.YEAR) + " AH";
        assertEquals(expected, ((TextView) activity.findViewById(R.id.hijri_date_text)).getText().toString());

        activity.findViewById(R.id.tracker_btn).performClick();
        assertEquals(PersonalTrackerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
