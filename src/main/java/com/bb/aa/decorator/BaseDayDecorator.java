/*
 * Marks one calendar day with a stroked circle. shouldDecorate matches only a day equal to the
 * stored one, and decorate adds the single CircleStrokeSpan built in the constructor, so each call
 * reuses that same span object.
 */
package com.bb.aa.decorator;

import android.content.Context;

import com.bb.aa.util.BitmapUtils;
import com.bb.aa.calendar.DayViewDecorator;
import com.bb.aa.calendar.DayViewFacade;
import com.bb.aa.span.CircleStrokeSpan;
import com.bb.aa.util.ColorUtils;
import com.github.eltohamy.materialhijricalendarview.R;
import com.sellerex.calendar.CalendarDay;

/**
 * Simple decorator to handle selection of a day
 */
public class BaseDayDecorator implements DayViewDecorator {

  public CalendarDay day;

  public CircleStrokeSpan background;

  public BaseDayDecorator(final Context context, final CalendarDay day) {

    // The size comes from 15 dp through BitmapUtils.dpToPx, and the color from the day-selection
    // color resource.
    background = new CircleStrokeSpan(context, BitmapUtils.dpToPx(context, 15.0F),
        ColorUtils.getColor(context, R.color.color_day_selection));
    this.day = day;
  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    return day.equals(this.day);
  }

  @Override
  public void decorate(DayViewFacade facade) {
    facade.addSpan(background);
  }
}
