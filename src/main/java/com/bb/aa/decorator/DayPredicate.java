/*
 * Tests a single CalendarDay and returns yes or no.
 */
package com.bb.aa.decorator;

import com.sellerex.calendar.CalendarDay;

public interface DayPredicate {

  boolean matches(CalendarDay day);
}
