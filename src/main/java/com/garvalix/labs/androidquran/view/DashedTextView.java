/*
 * Draws a dashed underline and an optional filled highlight rectangle under each line of a text
 * view's laid-out text. The constructors feed the styled attributes into init, which builds the
 * paints and path that onDraw uses on every pass. Setters change paint or flag state and call
 * invalidate, so the next draw applies them. The per-line loop reads the TextView's Layout to find
 * each line's horizontal span and its baseline.
 */
package com.garvalix.labs.androidquran.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bb.aa.util.ColorUtils;
import com.bb.aa.util.FloatUtils;
import com.bb.aa.util.LogUtils;
import com.garvalix.labs.androidquran.R;

/**
 * Description:您可以把该类理解为 虚线  +　textview的结合体
 * <ul>
 * 自定义虚线的key
 * <li> underlineColor 虚线的颜色;
 * <li> underlinePadding 虚线距离底部textView的距离;
 * <li> underLineEnable 是否显示虚线;
 * <li> underlineWidth 虚线的宽度;
 * <li> underlineOffset 虚线的偏移量;
 * </ul>
 */
public class DashedTextView extends AppCompatTextView {

    /**
     * Stroke paint for the dash; its colour is also what getUnderLineColor reports.
     */
    private Paint mPaint;
    /**
     * Reusable output rectangle for getLineBounds, so no Rect is allocated per line on each draw.
     */
    private Rect mRect;
    /**
     * 虚线的宽度
     */
    private float mStrokeWidth;
    /**
     * 虚线距离底部textView的距离
     */
    private int mUnderlinePadding;
    /**
     * 是否显示虚线
     */
    private boolean underLineEnable;

    /**
     * Fill paint for the highlight; it has no colour until setHighLight sets one.
     */
    private Paint mRectPaint;

    private boolean isHighLightEnable;

    private float dashLineOffset = 0;

    /**
     * When true, the one-character width added to the last character's position is subtracted
     * instead.
     */
    private boolean isOriginal;

    /**
     * Reset and refilled for every line, so only one path object is kept.
     */
    private Path mDashPath;

    private int underLinerColor;

    public DashedTextView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public DashedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DashedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * draw dash line and highlight
     */
    private void drawDashLineAndHightLight(Canvas canvas) {

        try {
            int lineCount = getLineCount();
            Layout layout = getLayout();
            int lineBottom = 0;
            float baseX, endX;
            for (int i = 0; i < lineCount; i++) {

                // getLineBounds returns the line's baseline y, so with a baseline of 50 and
                // padding 2 the value becomes 52.
                lineBottom = getLineBounds(i, mRect);// 获取每一행的경계 범위
                lineBottom += mUnderlinePadding;
                int startIndex = layout.getLineStart(i);
                int endIndex = layout.getLineEnd(i);
                baseX = layout.getPrimaryHorizontal(startIndex);// 文本开始的X값.

                // Width of the line's first character, used to extend the span past the start
                // position of the last character.
                float diff = layout.getPrimaryHorizontal(startIndex + 1) - layout.getPrimaryHorizontal(startIndex);//一个字符的显示距离
                if (isOriginal) diff = -diff;
                // Example: last character at x 200 and a diff of 12 gives endX 212, or 188 when
                // isOriginal is true.
                endX = layout.getPrimaryHorizontal(endIndex - 1) + diff;// 文本终点的X값
                if (underLineEnable) {// 下划线
                    mDashPath.reset();
                    // The dash sits one stroke width plus the offset below the padded baseline,
                    // e.g. 52 + 2 + 0 = 54.
                    mDashPath.moveTo(baseX, lineBottom + mStrokeWidth + dashLineOffset);
                    mDashPath.lineTo(endX, lineBottom + mStrokeWidth + dashLineOffset);
                    canvas.drawPath(mDashPath, mPaint);
                }
                if (isHighLightEnable) {
                    int lineHeight = getLineHeight();
                    // min and max keep the rectangle valid even when endX ends up left of baseX.
                    float left = Math.min(baseX, endX);
                    float right = Math.max(baseX, endX);
                    // The rectangle's top is taken from two thirds of the line height above the
                    // padded baseline, and its bottom from a sixth below it.
                    float top = lineBottom - FloatUtils.divide3(lineHeight * 2, 3f);
                    float bottom = lineBottom + FloatUtils.divide3(lineHeight, 6f);
                    LogUtils.log("DashedTextView: drawHighLight left = " + left + " top = " + top + " right = " + right + " bottom = " + bottom);
                    canvas.drawRect(left, top, right, bottom, mRectPaint);
                }
            }
        } catch (Exception e) {
            // Any exception stops drawing for the remaining lines and is only logged; the text
            // still draws afterwards.
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Attributes may come from XML or the default style; the array must be recycled only after
        // every value is read.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.DashedTextView, defStyleAttr, 0);
        int underlineColor = a.getColor(R.styleable.DashedTextView_underlineColor,
                ColorUtils.getColor(context, R.color.color_trans_under_line));
        mStrokeWidth = a.getDimension(
                R.styleable.DashedTextView_underlineWidth, 2 * density);
        // Read as a plain integer rather than a dimension, so it is raw pixels with a default of
        // 2.
        mUnderlinePadding = a.getInteger(R.styleable.DashedTextView_underlinePadding, 2);

        underLineEnable = a.getBoolean(R.styleable.DashedTextView_underLineEnable, false);
        dashLineOffset = a.getDimension(R.styleable.DashedTextView_underlineOffset,0);
        a.recycle();

        mRect = new Rect();// 这个是getLineBounds()的参数.
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(underlineColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        // Dashes of 5 pixels followed by 5-pixel gaps, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.mDashPath = new Path();

    }

    public void clearHighLight() {
        isHighLightEnable = false;
        invalidate();
    }

    /**
     * 虚线的颜色
     */
    public int getUnderLineColor() {
        return mPaint.getColor();
    }

    /**
     * 虚线的宽度
     */
    public float getUnderlineWidth() {
        return mStrokeWidth;
    }

    /**
     * 是否显示虚线
     */
    public boolean isUnderLineEnable() {
        return underLineEnable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawDashLineAndHightLight(canvas);
        // Decorations are drawn before the text, so the text paints over the highlight and dash.
        super.onDraw(canvas);
    }

    /**
     * 设置高亮的颜色
     */
    public void setHighLight(String color) {
        isHighLightEnable = true;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, after the
        // flag is already set.
        mRectPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setIsOriginal(boolean isOriginal) {
        // No invalidate here, so the change shows only on the next redraw.
        this.isOriginal = isOriginal;
    }

    /**
     * 设置虚线的颜色
     */
    public void setUnderLineColor(int underlineColor) {
        mPaint.setColor(underlineColor);
        invalidate();
    }

    /**
     * 设置是否显示虚线
     */
    public void setUnderLineEnable(boolean isOn) {
        this.underLineEnable = isOn;
        invalidate();
    }

    /**
     * 设置虚线的宽度
     */
    public void setUnderlineWidth(float mStrokeWidth) {
        this.mStrokeWidth = mStrokeWidth;
        mPaint.setStrokeWidth(mStrokeWidth);
        invalidate();
    }

    /**
     * 切换是否显示虚线
     */
    public void triggerUnderLineSateChange() {
        this.underLineEnable = !underLineEnable;
        invalidate();
    }


}
