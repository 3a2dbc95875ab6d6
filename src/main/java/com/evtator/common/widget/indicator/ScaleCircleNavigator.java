/*
 * Draws one dot per page and links each dot's size and colour to the pager's scroll. Pager
 * callbacks store scrollFrom and scrollOffset. weight turns them into 1 for the shown dot, 0 for
 * the rest and a split between two neighbours while scrolling. onDraw uses that weight both for
 * the radius between minRadius and maxRadius and for the colour mix. Dot centres come from one
 * formula, centerX, which both drawing and tap hit-testing use.
 */
package com.evtator.common.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots for a MagicIndicator: the dot of the current page is larger and in the selected
 * colour, and while the pager scrolls the size and colour pass from one dot to the next. A tap on
 * a dot tells the circle click listener its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radii and spacing are in pixels, scaled from 3, 4 and 8 dp by screen density.
     */
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private int circleCount;
    private int normalCircleColor = 0xFFCCCCCC;
    private int selectedCircleColor = 0xFF888888;
    private int current;
    private int scrollFrom;
    private float scrollOffset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int circleCount) {
        // Setting the count alone neither remeasures nor redraws. notifyDataSetChanged does both.
        this.circleCount = circleCount;
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot reserves its largest diameter, plus one gap between neighbours. At density 2,
        // five dots need 5 * 16 + 4 * 16 = 144 px plus padding. The max(…, 0) keeps zero dots from
        // giving a negative gap.
        int width = (int) (circleCount * maxRadius * 2 + Math.max(circleCount - 1, 0) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerX(int index) {
        float total = circleCount * maxRadius * 2 + Math.max(circleCount - 1, 0) * spacing;
        // The row is centred in the view's full width.
        float start = (getWidth() - total) / 2;
        return start + maxRadius + index * (maxRadius * 2 + spacing);
    }

    /** 1 for the selected dot, 0 for the others, in between while scrolling. */
    private float weight(int index) {
        // Example: position 2 with offset 0.25 gives dot 2 a weight of 0.75 and dot 3 a weight of
        // 0.25. At density 2, dot 2's radius is 6 + 2 * 0.75 = 7.5 px.
        if (index == scrollFrom) {
            return 1 - scrollOffset;
        }
        if (index == scrollFrom + 1) {
            return scrollOffset;
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2F;
        for (int i = 0; i < circleCount; i++) {
            float w = weight(i);
            paint.setColor(blend(normalCircleColor, selectedCircleColor, w));
            canvas.drawCircle(centerX(i), cy, minRadius + (maxRadius - minRadius) * w, paint);
        }
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel is mixed linearly and truncated. For example, 0xCC to 0x88 at 0.5 gives 204
        // + (136 - 204) * 0.5 = 170.
        int a = (int) (((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * fraction);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * fraction);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * fraction);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) {
            // Without a listener, touches get the default View handling.
            return super.onTouchEvent(event);
        }
        // On finger up the dot whose centre is horizontally nearest wins. Strict < keeps the lower
        // index on a tie.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < circleCount; i++) {
                if (Math.abs(centerX(i) - event.getX()) < Math.abs(centerX(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            // With no dots, no click is reported.
            if (circleCount > 0) {
                circleClickListener.onClick(nearest);
            }
        }
        // Returning true also consumes ACTION_DOWN, which is what makes the later ACTION_UP arrive
        // here.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollFrom = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Resetting the offset leaves only the selected dot at full weight. current is only read
        // by notifyDataSetChanged.
        current = position;
        scrollFrom = position;
        scrollOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        // The kept page is clamped into the new count: page 4 with 3 dots becomes 2, and any page
        // with 0 dots becomes 0.
        onPageSelected(Math.min(current, Math.max(circleCount - 1, 0)));
    }
}
