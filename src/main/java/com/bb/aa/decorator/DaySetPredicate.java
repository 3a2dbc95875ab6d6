/*
 * Matches days in a set copied from the given collection, so later changes to that collection have
 * no effect; lookup uses CalendarDay equals and hashCode.
 */
package com.bb.aa.decorator;

import com.sellerex.calendar.CalendarDay;

import java.util.Collection;
import java.util.HashSet;

public class DaySetPredicate implements DayPredicate {

  public final HashSet<CalendarDay> days;

  public DaySetPredicate(Collection<CalendarDay> days) {
    this.days = new HashSet<CalendarDay>(days);
  }

  @Override
  public boolean matches(CalendarDay day) {
    return days.contains(day);
  }
}
