package com.app.core.listener;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Listener of a RangeSeekBar: value changes and the start and end of a drag on either thumb.
 */
public interface RangeSeekListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
