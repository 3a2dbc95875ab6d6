/*
 * Maps Calendar weekday constants onto a fixed array of exactly seven caller-supplied names.
 */
package com.app.base.format;

/** {@link WeekdayLabelSource} that takes a fixed array for labels */
public class WeekdayArrayLabels implements WeekdayLabelSource {

  public final CharSequence[] weekdayNames;

  public WeekdayArrayLabels(CharSequence[] weekdayNames) {
    if (weekdayNames == null) {
      throw new IllegalArgumentException("Cannot be null");
    }
    if (weekdayNames.length != 7) {
      throw new IllegalArgumentException("Array must contain exactly 7 elements");
    }
    this.weekdayNames = weekdayNames;
  }

  @Override
  public CharSequence getWeekdayName(int day) {
    // Calendar.SUNDAY is 1 and SATURDAY is 7, so subtracting one gives index 0 to 6; any other
    // value throws an out-of-bounds exception.
    return weekdayNames[day - 1];
  }
}
