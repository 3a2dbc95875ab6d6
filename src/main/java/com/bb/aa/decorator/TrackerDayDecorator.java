/*
 * Draws one day's progress on the calendar. The constructors turn a fraction into a circle whose
 * opacity grows with it, and below 1 decorate shows that circle. At 1 or above, decorate shows a
 * completion bitmap instead, using the selected variant when completed is set. A text color span
 * is added in every case, after the background.
 */
package com.bb.aa.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.bb.aa.util.BitmapUtils;
import com.bb.aa.calendar.DayViewDecorator;
import com.bb.aa.calendar.DayViewFacade;
import com.bb.aa.span.CenteredBitmapSpan;
import com.bb.aa.span.CircleBackgroundSpan;
import com.github.eltohamy.materialhijricalendarview.R;
import com.sellerex.calendar.CalendarDay;

public class TrackerDayDecorator implements DayViewDecorator {

  public final float fraction;
  public final CircleBackgroundSpan background;
  public final ForegroundColorSpan textSpan;
  public final CalendarDay day;
  public boolean completed;
  public CenteredBitmapSpan fullBitmap;
  public CenteredBitmapSpan selectedBitmap;

  public TrackerDayDecorator(Context context, CalendarDay day, float fraction, boolean completed) {
    // Builds the shared spans first, then loads the selected completion bitmap only when completed
    // is true.
    this(context, day, fraction);
    this.completed = completed;
    if (completed) {
      selectedBitmap =
          new CenteredBitmapSpan(BitmapFactory.decodeResource(context.getResources(),
              R.mipmap.ic_tracker_complete_selected));
    }
  }

  @Override public boolean shouldDecorate(CalendarDay day) {
    return this.day.equals(day);
  }

  @Override public void decorate(DayViewFacade facade) {
    if (fraction >= 1f) {
      if (completed) {
        facade.addSpan(selectedBitmap);
      } else {
        facade.addSpan(fullBitmap);
      }
    } else {
      facade.addSpan(background);
    }
    facade.addSpan(textSpan);
  }

  public CalendarDay getDay() {
    return day;
  }

  public TrackerDayDecorator(Context context, CalendarDay day, float fraction) {
    this.day = day;
    this.fraction = fraction;

    // Opacity rises linearly from 20% at fraction 0 to full at 1; 0 gives 51, 0.5 gives 153 and 1
    // gives 255.
    int alpha = (int) ((fraction * 0.8f + 0.2f) * 255.0f);
    int color = Color.argb(alpha, 0x42, 0xcf, 0x12);
    background = new CircleBackgroundSpan(BitmapUtils.dpToPx(context, 14.0F), color);
    // Any circle with positive alpha gets white text; only a negative fraction low enough to make
    // alpha 0 or less falls back to #333333.
    if (alpha > 0) {
      textSpan = new ForegroundColorSpan(Color.WHITE);
    } else {
      textSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
    }
    // The plain completion bitmap is loaded only at full opacity, which is the same case in which
    // decorate shows it.
    if (alpha >= 255) {
      Bitmap bitmap =
          BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_tracker_complete);
      fullBitmap = new CenteredBitmapSpan(bitmap);
    }
  }
}
