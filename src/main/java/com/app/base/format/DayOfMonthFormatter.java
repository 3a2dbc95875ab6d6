/*
 * Labels a day with its day-of-month number, formatted through the day's own calendar.
 */
package com.app.base.format;

import com.sellerex.calendar.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Simple formatter the displays days of month */
public class DayOfMonthFormatter implements DayFormatter {

  /**
   * The "d" pattern prints the day without a leading zero, so the 5th gives "5".
   */
  public final DateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());

  @Override
  public String formatDay(CalendarDay day) {

    // This runs before format so the day's calendar, not the default one, decides the printed day.
    dayFormat.setCalendar(day.getCalendar());
    return dayFormat.format(day.getDate());
  }
}
