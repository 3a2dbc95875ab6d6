/*
 * Builds a title from a caller-supplied month label, a space and the year, so month index 0 with
 * label "Jan" gives "Jan" followed by the year.
 */
package com.app.base.format;

import android.text.SpannableStringBuilder;

import com.sellerex.calendar.CalendarDay;

/** Formats month labels followed by the year */
public class LabelledDayTitleFormatter implements DayTitleFormatter {

  public final CharSequence[] labels;

  public LabelledDayTitleFormatter(CharSequence[] labels) {
    if (labels == null) {
      throw new IllegalArgumentException("Label array cannot be null");
    }

    // Arrays longer than 12 are accepted, but the extra entries are never read.
    if (labels.length < 12) {
      throw new IllegalArgumentException("Label array is too short");
    }

    this.labels = labels;
  }

  @Override
  public CharSequence formatTitle(CalendarDay day) {
    // The month from day.getMonth() is used directly as the array index.
    return new SpannableStringBuilder()
        .append(labels[day.getMonth()])
        .append(" ")
        .append(String.valueOf(day.getYear()));
  }
}
