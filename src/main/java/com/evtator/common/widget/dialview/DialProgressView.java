/*
 * Draws a speedometer-style dial of 61 tick marks swept clockwise from the lower left, over the
 * top, to the lower right, with five labels. onMeasure fixes a square side, onSizeChanged passes
 * half of it to DialDrawCache.layout, which precomputes tick end points and label anchors, and
 * onDraw only paints those cached positions. A progress value from 0 to 60 picks how many ticks
 * are drawn dark and the rest are drawn light, while a separate speeding value from 0 to 100
 * sweeps a red band across the dark part. Progress, speeding and label-range changes all go
 * through setters that invalidate, and ObjectAnimator drives two of them by property name.
 */
package com.evtator.common.widget.dialview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bb.aa.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 速度仪表
 */

public class DialProgressView extends View {

    private static final int LINE_WIDTH_DP = 3;
    private static final int LONG_LINE_LENGTH_DP = 24;
    private static final int SHORT_LINE_LENGTH_DP = 18;
    private static final int OUTTER_PADDING_DP = 4;
    private static final int TEXT_SIZE_SP = 12;
    /**
     * Matches the 60 gaps between the 61 ticks built in layout, so progress values 0..60 map
     * one-to-one to tick indices.
     */
    private static final int GAP_COUNT = 60;
    private static final int PROGRESS_BOUNCE_ANIMATION_DURATION = 1500;
    private static final int PROGRESS_CHANGE_ANIMATION_DURATION = 1000;

    private static final int COLOR_TEXT = 0xFFFFDEB1; // 文字颜色
    private static final int COLOR_LINE_SHALLOW = 0xFFFFDEB1; // 浅色线条
    private static final int COLOR_LINE_DEEP = 0xFFFF8500; // 深色线条
    private static final int COLOR_LINE_SPEEDING = 0xFFFF0000; // 红色线条

    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(
            Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private ValueRange valueRange;

    private DialDrawCache mDrawCache;

    /**
     * Sentinel for speedingAnimProgress: any negative value makes onDraw skip the red band
     * entirely.
     */
    private static final int SPEED_ANIM_PROGRESS_STOP = -1;
    private ObjectAnimator mSpeedingAnimator;

    private int lineWidth;
    /**
     * Half the font's top-to-bottom height, added to each label's y so the text baseline sits
     * below the anchor point rather than on it.
     */
    private float textCompensation;

    /**
     * Index of the last dark tick; it is not clamped here, so callers keep it within 0..60, as
     * calcProgress does.
     */
    private int progress;

    private int speedingAnimProgress = SPEED_ANIM_PROGRESS_STOP;

    public int getProgress() {
        return progress;
    }

    public int getSpeedingAnimProgress() {
        return speedingAnimProgress;
    }

    // 边长
    private int mSideLength;

    public static class TickLine {
        public float startX;
        public float startY;
        public float endX;
        public float endY;
    }

    /**
     * Anchor point and alignment for one label; textCompensation is added to y only at draw time.
     */
    public static class TickLabel {
        public float x;
        public float y;
        public Paint.Align align;
    }

    public static class ValueRange {
        public int start;
        public int end;
    }

    /**
     * Geometry shared by every draw and rebuilt only by layout, whose center is half the view's
     * side.
     */
    public static class DialDrawCache {

        public int center;
        public int outerRadius;
        public int labelRadius;

        public int longLength;

        public int shortLength;

        public int padding;

        public List<TickLine> lines = new ArrayList<>();
        public List<TickLabel> labels = new ArrayList<>();

        public DialDrawCache(int longLength, int shortLength, int padding) {
            this.longLength = longLength;
            this.shortLength = shortLength;
            this.padding = padding;
        }

        public void layout(Context context, int center) {
            this.center = center;
            // Returns early when the half-side cannot hold a long tick or the lengths are
            // inverted; center is still updated, but the tick and label lists keep what they held
            // before, which is empty on first layout.
            if (center < this.longLength || this.longLength < this.shortLength) {
                return;
            }

            // Long ticks run outward from outerRadius by longLength, so they end exactly padding
            // inside the view edge.
            outerRadius = center - longLength - padding;
            labelRadius = outerRadius - DisplayUtils.dp2px(context, 8);

            lines.clear();
            labels.clear();

            int count = 0;
            // Steps of 4.5 degrees from 45 to 315 give 61 ticks (count 0..60); 45 and 4.5 are
            // exact in binary, so 315 is reached without rounding drift.
            for (double angle = 45; angle <= 315; angle += 4.5) {
                // Every 15th tick (count 0, 15, 30, 45, 60) is long and gets a label; count 30
                // falls at 180 degrees, the top of the dial.
                boolean needLabel = count % 15 == 0;
                lines.add(createLine(angle, needLabel));
                if (needLabel) {
                    labels.add(createLabel(angle, count == 30));
                }
                count++;
            }
        }

        public final TickLine createLine(double angle, boolean needLabel) {
            TickLine line = new TickLine();
            // 角度转弧度
            double radians = angle * 0.017453292519943295;
            // Angle 0 would point straight down: x uses minus sine and y plus cosine, so 45 is
            // lower left, 180 is top, 315 is lower right, and growing angles move clockwise on
            // screen.
            line.startX = (float) (center - outerRadius * Math.sin(radians));
            line.startY = (float) (center + outerRadius * Math.cos(radians));
            if (needLabel) {
                line.endX = (float) (center - (outerRadius + longLength) * Math
                        .sin(radians));
                line.endY = (float) (center + (outerRadius + longLength) * Math
                        .cos(radians));
            } else {
                line.endX = (float) (center - (outerRadius + shortLength)
                        * Math.sin(radians));
                line.endY = (float) (center + (outerRadius + shortLength)
                        * Math.cos(radians));
            }

            return line;
        }

        public List<TickLine> getLines() {
            return lines;
        }

        public final TickLabel createLabel(double angle, boolean zeroLabel) {
            TickLabel label = new TickLabel();
            // 角度转弧度
            double radians = angle * 0.017453292519943295;
            // The top label is centered on the vertical axis; left-half labels align LEFT and
            // right-half labels align RIGHT, so text grows inward from labelRadius toward the
            // center.
            if (zeroLabel) {
                label.align = Paint.Align.CENTER;
                label.x = center;
                label.y = center - labelRadius;
            } else if (angle < 180) {
                label.align = Paint.Align.LEFT;
                label.x = (float) (center - labelRadius
                        * Math.sin(radians));
                label.y = (float) (center + labelRadius
                        * Math.cos(radians));
            } else {
                label.align = Paint.Align.RIGHT;
                label.x = (float) (center - labelRadius
                        * Math.sin(radians));
                label.y = (float) (center + labelRadius
                        * Math.cos(radians));
            }

            return label;
        }

        public List<TickLabel> getLabels() {
            return labels;
        }
    }

    public DialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        lineWidth = DisplayUtils.dp2px(context, LINE_WIDTH_DP);
        int longLength = DisplayUtils.dp2px(context, LONG_LINE_LENGTH_DP);
        int shortLength = DisplayUtils.dp2px(context, SHORT_LINE_LENGTH_DP);
        int outterPadding = DisplayUtils.dp2px(context, OUTTER_PADDING_DP);

        mDrawCache = new DialDrawCache(longLength, shortLength, outterPadding);

        mLinePaint.setStrokeWidth(lineWidth);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(COLOR_TEXT);
        mTextPaint.setTextSize(DisplayUtils.sp2px(context, TEXT_SIZE_SP));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        textCompensation = (fm.bottom - fm.top) / 2;
    }

    /**
     * Scales current into 0..60 with integer division and clamps it, e.g. current 50 and valueMax
     * 120 give 3000/120 = 25; valueMax 0 throws ArithmeticException.
     */
    public static int calcProgress(int current, int valueMax) {
        return Math.max(0, Math.min(current * GAP_COUNT / valueMax, GAP_COUNT));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int progressCoord = progress;
        List<TickLine> lines = mDrawCache.getLines();
        int i = 0;

        // 画深色线条
        if (progressCoord > 0) {
            mLinePaint.setColor(COLOR_LINE_DEEP);
            // Dark ticks are indices 0 through progress inclusive, so progress 25 paints 26 ticks.
            for (i = 0; i <= progressCoord; i++) {
                TickLine line = lines.get(i);
                canvas.drawLine(line.startX, line.startY, line.endX, line.endY,
                        mLinePaint);
            }
        }

        // 速度动画
        int beginSpeeding = 0;
        int endSpeeding = 0;
        final int animProgress = speedingAnimProgress;
        if (animProgress >= 0 && progressCoord > 0) { // 车速不为0并且开启速度动画
            mLinePaint.setColor(COLOR_LINE_SPEEDING);
            // The first half of the cycle grows a red band from tick 0 and the second half shrinks
            // it from the start; e.g. with progress 30, animProgress 25 reddens ticks 0..15 and
            // animProgress 75 reddens 15..30.
            if (animProgress >= 0 && animProgress <= 50) {
                beginSpeeding = 0;
                endSpeeding = (animProgress) * progressCoord / 50;
            } else if (animProgress > 50
                    && animProgress <= 100) {
                beginSpeeding = ((animProgress) - 50)
                        * progressCoord / 50;
                endSpeeding = progressCoord;
            }

            for (i = beginSpeeding; i <= endSpeeding; i++) {
                TickLine line = lines.get(i);
                canvas.drawLine(line.startX, line.startY, line.endX, line.endY,
                        mLinePaint);
            }
        }

        // 画浅色线条
        mLinePaint.setColor(COLOR_LINE_SHALLOW);
        // Light ticks start after the last dark one; at progress 0 no tick was drawn dark, so they
        // start at 0.
        i = progressCoord == 0 ? 0 : progressCoord + 1;
        for (; i < lines.size(); i++) {
            TickLine line = lines.get(i);
            canvas.drawLine(line.startX, line.startY, line.endX, line.endY,
                    mLinePaint);
        }

        // 画文字
        if (valueRange != null) {
            List<TickLabel> labels = mDrawCache.getLabels();
            // Integer step between labels: start 0 and end 130 over five labels give 32, printing
            // 0, 32, 64, 96, while the last label prints end (130) so truncation never shows on
            // the final tick.
            int interval = (valueRange.end - valueRange.start)
                    / (labels.size() - 1);
            for (i = 0; i < labels.size(); i++) {
                TickLabel label = labels.get(i);
                mTextPaint.setTextAlign(label.align);
                canvas.drawText(
                        i != labels.size() - 1 ? String
                                .valueOf(valueRange.start + i * interval)
                                : String.valueOf(valueRange.end), label.x,
                        label.y + textCompensation, mTextPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only EXACTLY specs count; AT_MOST and UNSPECIFIED sizes are treated as 0.
        int specWidth = View.MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(widthMeasureSpec)
                : 0;
        int specHeight = View.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(heightMeasureSpec)
                : 0;

        // Two exact sizes give the smaller so the square fits, one exact size is picked by the
        // max, and none gives a 0 by 0 view.
        if (specWidth > 0 && specHeight > 0)
            mSideLength = Math.min(specWidth, specHeight);
        else
            mSideLength = Math.max(specWidth, specHeight);

        this.setMeasuredDimension(mSideLength, mSideLength);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses mSideLength from onMeasure rather than w, so tick geometry follows the measured
        // square side.
        mDrawCache.layout(getContext(), mSideLength / 2);
    }

    /**
     * ObjectAnimator finds "progress" by reflection through setProgress, so renaming that setter
     * breaks both progress animations; this one runs 0 to 60 and back down to the target over 1500
     * ms.
     */
    public void playProgressBounce(int current, int valueMax) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", 0,
                GAP_COUNT, calcProgress(current, valueMax));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(PROGRESS_BOUNCE_ANIMATION_DURATION);
        animator.start();
    }

    /**
     * Starts from the currently drawn progress, so a change made mid-animation continues from the
     * visible value.
     */
    public void playProgressChange(int current, int valueMax) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress",
                progress, calcProgress(current, valueMax));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(PROGRESS_CHANGE_ANIMATION_DURATION);
        animator.start();
    }

    /**
     * 根据传入的数值绘制刻度.
     */
    public void setCurrentProgress(int current, int valueMax) {
        setProgress(calcProgress(current, valueMax));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setValueRange(ValueRange valueRange) {
        this.valueRange = valueRange;
        invalidate();
    }

    /**
     * Reflection target for the "speedingAnimProgress" animator, so its name must stay as it is.
     */
    public void setSpeedingAnimProgress(int speedingAnimProgress) {
        this.speedingAnimProgress = speedingAnimProgress;
        invalidate();
    }

    public void playSpeedingAnimation() {
        if (mSpeedingAnimator == null) {
            // Built once and reused; its start value is whatever speedingAnimProgress held at the
            // first call (usually -1), so each repeat runs from there to 100, and negative frames
            // draw no red.
            mSpeedingAnimator = ObjectAnimator.ofInt(this,
                    "speedingAnimProgress", speedingAnimProgress, 100);
            mSpeedingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mSpeedingAnimator.setRepeatMode(ValueAnimator.RESTART);
            mSpeedingAnimator.setDuration(PROGRESS_BOUNCE_ANIMATION_DURATION);
        }
        mSpeedingAnimator.start();
    }

    public void stopSpeedingAnimation() {
        if (null != mSpeedingAnimator) {
            mSpeedingAnimator.cancel();
        }
        // Reset to the sentinel after cancel so the red band left by the last animated frame
        // disappears on the next draw.
        setSpeedingAnimProgress(SPEED_ANIM_PROGRESS_STOP);
    }
}
