/*
 * For every day, sets the tracker selection drawable, which is loaded once in the constructor, and
 * adds a text color span.
 */
package com.bb.aa.decorator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.bb.aa.calendar.DayViewDecorator;
import com.bb.aa.calendar.DayViewFacade;
import com.github.eltohamy.materialhijricalendarview.R;
import com.sellerex.calendar.CalendarDay;

/**
 * Simple decorator to handle selection of a day
 */
public class TrackerSelectorDecorator implements DayViewDecorator {

  public final Drawable drawable;

  public TrackerSelectorDecorator(final Context context) {
    drawable = context.getResources().getDrawable(R.drawable.bg_tracker_selector);
  }

  @Override public void decorate(DayViewFacade facade) {
    facade.setSelectionDrawable(drawable);
    // A new span is created on each call, unlike the drawable, which is shared.
    facade.addSpan(new ForegroundColorSpan(Color.parseColor("#333333")));
  }

  @Override public boolean shouldDecorate(CalendarDay day) {
    return true;
  }
}
