package com.app.base.format;

import java.util.Calendar;
import java.util.Locale;

/** {@link WeekdayLabelSource} that uses a {@link Calendar} instance for week names. */
public class CalendarWeekdayLabels implements WeekdayLabelSource {

  public final Calendar calendar;

  public CalendarWeekdayLabels(Calendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public CharSequence getWeekdayName(int day) {
    // This changes the day of week on the shared calendar instance on every call. The result is
    // the short name in the default locale.
    calendar.set(Calendar.DAY_OF_WEEK, day);
    return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
  }
}
