// Stand-in for RangeSeekBar's SeekBar: one thumb of a RangeSeekBar and the value it stands at.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
