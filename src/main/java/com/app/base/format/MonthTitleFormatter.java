/*
 * Builds a month title in English: the full month name from the day's calendar, a space, then the
 * year.
 */
package com.app.base.format;

import com.sellerex.calendar.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MonthTitleFormatter implements DayTitleFormatter {

  public final DateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

  @Override
  public CharSequence formatTitle(CalendarDay day) {
    monthFormat.setCalendar(day.getCalendar());
    // The month name comes from the calendar's MONTH field, and the year comes from day.getYear().
    return day.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)+" "+String.valueOf(day.getYear());
  }
}
