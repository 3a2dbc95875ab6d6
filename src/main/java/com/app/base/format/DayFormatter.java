package com.app.base.format;

import com.sellerex.calendar.CalendarDay;

public interface DayFormatter {

  /**
   * This is one shared instance that shows the day-of-month number.
   */
  public DayFormatter DEFAULT = new DayOfMonthFormatter();

  /**
   * Format the given <code>day</code>.
   *
   * @param day non-null instance
   * @return formatted label
   */
  String formatDay(CalendarDay day);
}
