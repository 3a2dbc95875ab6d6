/*
 * Applies one selection drawable to every day, since shouldDecorate always returns true.
 */
package com.bb.aa.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bb.aa.calendar.DayViewDecorator;
import com.bb.aa.calendar.DayViewFacade;
import com.github.eltohamy.materialhijricalendarview.R;
import com.sellerex.calendar.CalendarDay;

/**
 * Simple decorator to apply background drawable for default selector
 */
public class DefaultSelectorDecorator implements DayViewDecorator {

    public final Drawable drawable;

    public DefaultSelectorDecorator(final Context context) {
        // The drawable is loaded once here, so all days receive the same Drawable instance.
        drawable = context.getResources().getDrawable(R.drawable.bg_default_selector);
    }

    @Override
    public void decorate(DayViewFacade facade) {
        facade.setSelectionDrawable(drawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }
}
