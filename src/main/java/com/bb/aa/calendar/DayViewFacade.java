package com.bb.aa.calendar;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What decorators set for a day: spans for its label and the drawable behind a selected day. The
 * calendar view reads them back when it draws the day.
 */
public class DayViewFacade {
    private final List<Object> spans = new ArrayList<>();
    private Drawable selectionDrawable;

    public void addSpan(Object span) {
        spans.add(span);
    }

    public List<Object> getSpans() {
        return spans;
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }

    public Drawable getSelectionDrawable() {
        return selectionDrawable;
    }
}
