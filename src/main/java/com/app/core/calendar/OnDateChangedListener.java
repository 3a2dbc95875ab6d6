package com.app.core.calendar;

import com.sellerex.calendar.CalendarDay;
import com.sellerex.calendar.MaterialHijriCalendarView;

/**
 * Told by the calendar view when a day is selected or unselected.
 */
public interface OnDateChangedListener {
    void onDateChanged(MaterialHijriCalendarView widget, CalendarDay date, boolean selected);
}
