package com.garvalix.labs.androidquran.data;

import com.bb.aa.util.ColorUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;

/**
 * A text range [start, end) drawn with a wavy underline: line type 1 marks a bookmark, 2 a note.
 * Without a color of its own it takes the reader's underline color.
 */
public class DashLineRange {

    private int start;
    private int end;
    private int lineType;
    private int color;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public int getColor() {
        return color != 0 ? color : ColorUtils.getColor(BaseApp.getInstance(), R.color.color_trans_under_line);
    }
}
