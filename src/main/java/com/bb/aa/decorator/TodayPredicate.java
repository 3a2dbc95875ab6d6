/*
 * Matches today's date, which is looked up anew on every call.
 */
package com.bb.aa.decorator;

import com.sellerex.calendar.CalendarDay;

public class TodayPredicate implements DayPredicate {

  @Override
  public boolean matches(CalendarDay day) {
    return CalendarDay.today().equals(day);
  }
}
