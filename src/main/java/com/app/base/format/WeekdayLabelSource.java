package com.app.base.format;

/** Backing source for weekday names */
public interface WeekdayLabelSource {

  /**
   * @param day A value between {@link java.util.Calendar#SUNDAY} and {@link java.util.Calendar#SATURDAY}
   * @return Name to display
   */
  CharSequence getWeekdayName(int day);

  /** {@link java.util.Calendar}-backed default source for week titles */
  WeekdayLabelSource DEFAULT_WEEKDAY_NAMES = new CalendarWeekdayLabels(java.util.Calendar.getInstance());
}
