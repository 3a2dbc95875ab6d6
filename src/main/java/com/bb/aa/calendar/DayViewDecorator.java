package com.bb.aa.calendar;

import com.sellerex.calendar.CalendarDay;

/**
 * Decorates the calendar days for which shouldDecorate returns true.
 */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade facade);
}
