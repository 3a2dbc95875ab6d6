package com.app.core.calendar;

import com.sellerex.calendar.CalendarDay;
import com.sellerex.calendar.MaterialHijriCalendarView;

/**
 * Told by the calendar view when it pages to another month; date is a day of the new month.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialHijriCalendarView widget, CalendarDay date);
}
