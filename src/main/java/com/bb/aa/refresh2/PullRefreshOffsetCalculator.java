package com.bb.aa.refresh2;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Custom calculator for pull refresh offsets
 */
public class PullRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    
    @Override
    public int calculateRefreshOffset(int startValue, int endValue, int progress, int currentPosition, int rangeStart, int rangeEnd) {
        int calculatedValue = startValue;
        
        // Checked first, so the division below runs only when rangeStart < currentPosition <
        // rangeEnd and the divisor is positive.
        if (currentPosition >= rangeEnd) {
            calculatedValue = endValue;
        } else if (currentPosition > rangeStart) {
            // Calculate the proportion of the range between rangeStart and rangeEnd
            float ratio = 1.0f * (currentPosition - rangeStart) / (rangeEnd - rangeStart);
            // Calculate the value between startValue and endValue based on the ratio
            calculatedValue = (int) (startValue + (endValue - startValue) * ratio);
        }
        
        return calculatedValue;
    }
}
