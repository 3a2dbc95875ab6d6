/*
 * Holds three ints that never change after construction. The Date and Calendar factories convert
 * their instant through a new UmmalquraCalendar. from(int, int, int) stores the numbers as given,
 * without checking them. equals, hashCode and isBefore all compare field by field.
 */
package com.sellerex.calendar;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the Hijri (Umm al-Qura) calendar: year, month (0-based, 0 = Muharram) and day of
 * month. getCalendar gives it as an Umm al-Qura calendar, getDate as the Gregorian date.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(new UmmalquraCalendar());
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay from(Date date) {
        UmmalquraCalendar calendar = new UmmalquraCalendar();
        calendar.setTime(date);
        return from(calendar);
    }

    public static CalendarDay from(Calendar calendar) {
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        // Only the instant is copied, so a Calendar of any kind, Gregorian included, is read back
        // in Hijri fields.
        hijri.setTimeInMillis(calendar.getTimeInMillis());
        return new CalendarDay(hijri.get(Calendar.YEAR), hijri.get(Calendar.MONTH), hijri.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The year as the labels show it after the month name, e.g. " 1445 AH". */
    public String getYearText() {
        return " " + year + " AH";
    }

    public UmmalquraCalendar getCalendar() {
        // A new calendar on each call, so a caller can change it without touching this day.
        return new UmmalquraCalendar(year, month, day);
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    public boolean isBefore(CalendarDay other) {
        // Year first, then month, then day. For example, 1445-08-30 is before 1445-09-01 because
        // the months differ; equal days give false.
        return year != other.year ? year < other.year : month != other.month ? month < other.month : day < other.day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Packs the fields as decimal digits: year 1445, month 8, day 30 gives 14450830. Months
        // and days below 100 keep distinct days apart, and equal days give equal hashes, as equals
        // needs.
        return (year * 10000) + (month * 100) + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + month + "-" + day + "}";
    }
}
