/*
 * Marks one chosen day with a filled, mostly transparent circle. It matches an equal day, as the
 * parent does, but its decorate adds only the highlight span, not the stroke span the parent
 * constructor also builds.
 */
package com.bb.aa.decorator;

import android.content.Context;
import android.graphics.Color;

import com.bb.aa.util.BitmapUtils;
import com.bb.aa.calendar.DayViewFacade;
import com.bb.aa.span.CircleBackgroundSpan;
import com.sellerex.calendar.CalendarDay;

/**
 * Simple decorator to handle selection of a day
 */
public class SelectedDayDecorator extends BaseDayDecorator {

  public final CalendarDay day;

  public final CircleBackgroundSpan highlight;

  public SelectedDayDecorator(final Context context, final CalendarDay day) {
    super(context, day);
    // The color is black at alpha 20 out of 255.
    highlight = new CircleBackgroundSpan(BitmapUtils.dpToPx(context, 14.0F), Color.argb(
        20, 0, 0, 0));
    this.day = day;
  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    return day.equals(this.day);
  }

  @Override
  public void decorate(DayViewFacade facade) {
    facade.addSpan(highlight);
  }
}
