package com.app.core.calendar;

/**
 * Told when one of the calendar's month arrows is clicked; arrowType says which one.
 */
public interface OnArrowClickListener {
    void onArrowClick(int arrowType);
}
