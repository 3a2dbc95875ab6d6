package com.app.base.format;

import com.sellerex.calendar.CalendarDay;

/** Used for naming dates */
public interface DayTitleFormatter {

  /**
   * Format the given <code>day</code>.
   *
   * @param day non-null instance
   * @return formatted label
   */
  CharSequence formatTitle(CalendarDay day);
}
