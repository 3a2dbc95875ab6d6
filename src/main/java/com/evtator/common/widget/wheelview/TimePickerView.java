/*
 * Builds two LoopViews filled with two-digit labels for hours and minutes and starts each at the
 * current hour and minute. Because item i carries the label i, a wheel's selected index is the
 * value itself.
 */
package com.evtator.common.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Two wheels side by side, hours (00-23) and minutes (00-59), starting at the current time.
 */
public class TimePickerView extends LinearLayout {

    private final LoopView hourView;
    private final LoopView minuteView;

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        // The hour is read in 24-hour form, so it matches an index from 0 to 23.
        hourView = createWheel(context, 24, now.get(Calendar.HOUR_OF_DAY));
        minuteView = createWheel(context, 60, now.get(Calendar.MINUTE));
    }

    private LoopView createWheel(Context context, int count, int initPosition) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A fixed locale keeps the digits ASCII whatever the default locale.
            values.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        LoopView wheel = new LoopView(context);
        // The start position is set before the items, because setItems uses initPosition to set
        // the selection.
        wheel.setInitPosition(initPosition);
        wheel.setItems(values);
        // Zero width with weight 1 splits the row equally between the two wheels.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public int getCurrentHour() {
        // The index is the hour. It reflects the wheel's last draw.
        return hourView.getSelectedItem();
    }

    public int getCurrentMinute() {
        return minuteView.getSelectedItem();
    }
}
