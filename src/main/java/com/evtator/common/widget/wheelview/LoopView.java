/*
 * Draws a scrolling wheel of strings and tracks scroll as one pixel offset, totalScrollY, counted
 * from initPosition. Finger drags change that offset directly. Flings and the final snap run as
 * tasks on a single-thread scheduler, one at a time through future. onDraw derives the current row
 * from the offset on every frame and writes selectedItem, so getSelectedItem is only as fresh as
 * the last draw. The executor is shut down on detach and recreated on attach.
 */
package com.evtator.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bb.aa.wheel.ItemSelectedRunnable;
import com.bb.aa.wheel.OnItemSelectedListener;
import com.bb.aa.wheel.WheelFlingTask;
import com.bb.aa.wheel.WheelGestureListener;
import com.bb.aa.wheel.WheelHandler;
import com.bb.aa.wheel.WheelSmoothScrollTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of text items. The item between the two divider lines is the selected one;
 * after a drag or fling the wheel settles on an item and reports it to onItemSelectedListener.
 * totalScrollY is the scroll offset in pixels from initPosition.
 */
public class LoopView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public Handler handler;
    public OnItemSelectedListener onItemSelectedListener;
    public List<String> items = new ArrayList<>();
    public boolean isLoop = true;
    public float lineSpacingMultiplier = 2.0F;
    public int maxTextHeight;
    /**
     * This is in pixels: positive moves toward later items, negative toward earlier ones.
     */
    public int totalScrollY;
    public int initPosition;

    private final GestureDetector gestureDetector;
    /**
     * Not final, because a shut-down executor cannot be restarted and onAttachedToWindow replaces
     * it.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Seven rows: three above the selected row and three below.
     */
    private final int itemsVisible = 7;
    /**
     * Written by onDraw and clamped by setItems.
     */
    private int selectedItem;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        outerPaint.setColor(0xFFAFAFAF);
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF313131);
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTypeface(Typeface.DEFAULT_BOLD);
        dividerPaint.setColor(0xFFC5C5C5);
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        maxTextHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Only the selection is clamped, not initPosition. For example, initPosition 30 with 24
        // items selects 23.
        selectedItem = Math.min(initPosition, Math.max(items.size() - 1, 0));
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // Resetting the scroll makes the new start position the row between the dividers.
        this.selectedItem = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public void setListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final int getSelectedItem() {
        return selectedItem;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) may interrupt a running task. Clearing the field lets the next scroll
            // schedule a fresh one.
            future.cancel(true);
            future = null;
        }
    }

    public final void scrollBy(float velocityY) {
        cancelFuture();
        if (executor.isShutdown()) {
            return;
        }
        // A fling task runs every 20 ms, with no delay before the first run.
        future = executor.scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 20, TimeUnit.MILLISECONDS);
    }

    public void smoothScroll(ACTION action) {
        cancelFuture();
        if (executor.isShutdown()) {
            return;
        }
        int itemHeight = itemHeight();
        // The offset is normalised to [0, itemHeight) even for negative scroll. With itemHeight
        // 100 and totalScrollY -130: -130 % 100 = -30, then +100 gives 70.
        int offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Past half a row it snaps forward, otherwise back. Offset 70 moves +30 and offset 30
        // moves -30. Exactly half moves back.
        int distance = offset > itemHeight / 2 ? itemHeight - offset : -offset;
        future = executor.scheduleWithFixedDelay(new WheelSmoothScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            // The selected item is reported 200 ms later through ItemSelectedRunnable, not inside
            // this call.
            postDelayed(new ItemSelectedRunnable(this), 200L);
        }
    }

    private int itemHeight() {
        // At least 1, so the divisions and modulo by row height never see zero. A 22 px text
        // height at the default multiplier gives 44.
        return Math.max(1, (int) (lineSpacingMultiplier * maxTextHeight));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow shuts the executor down, so a re-attached view needs a new one
        // before it can scroll.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken from the spec as given. The wanted height is seven rows, for example
        // 44 * 7 = 308.
        setMeasuredDimension(width, resolveSize(itemHeight() * itemsVisible, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        if (size == 0) {
            return;
        }
        int itemHeight = itemHeight();
        // floorDiv and floorMod keep the offset in [0, itemHeight) when scrolled backward. With
        // -130 and 100, change is -2 and offset is 70.
        int change = Math.floorDiv(totalScrollY, itemHeight);
        int offset = Math.floorMod(totalScrollY, itemHeight);
        int current = initPosition + change;
        if (isLoop) {
            // In a loop the index wraps: -1 among 24 items becomes 23. Otherwise it stops at the
            // first or last item.
            current = Math.floorMod(current, size);
        } else {
            current = Math.max(0, Math.min(current, size - 1));
        }
        int half = itemsVisible / 2;
        // The selected row lies between these two dividers, at rows 3 and 4 of seven.
        int top = half * itemHeight;
        int bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        float centerX = getWidth() / 2F;
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // ascent is negative, so this baseline centres the text box vertically in a row.
        float baseline = (itemHeight - (metrics.descent + metrics.ascent)) / 2F;
        // One extra row at each end fills the gaps left by a part-row offset.
        for (int i = -1; i <= itemsVisible; i++) {
            int index = current - half + i;
            if (isLoop) {
                index = Math.floorMod(index, size);
            } else if (index < 0 || index >= size) {
                continue;
            }
            int y = i * itemHeight - offset;
            // The row whose middle lies between the dividers is the one that gets the bold paint
            // and becomes selectedItem. In the -130 example, row 3's middle is 280 and row 4's is
            // 330, so row 4 (index current + 1) is selected.
            boolean center = y + itemHeight / 2 >= top && y + itemHeight / 2 < bottom;
            if (center) {
                selectedItem = index;
            }
            canvas.drawText(items.get(index), centerX, y + baseline, center ? centerPaint : outerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector gets the first look. When it reports the event as handled, nothing
        // else runs.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // Raw screen Y keeps the view's own position out of the drag distance.
                lastY = event.getRawY();
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy and scrolls toward later items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    int itemHeight = itemHeight();
                    // Without looping, the scroll is kept so that item 0 and the last item are the
                    // extremes between the dividers. With initPosition 5, 24 items and row height
                    // 44 the range is [-220, 792].
                    int min = -initPosition * itemHeight;
                    int max = (items.size() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(min, Math.min(totalScrollY, max));
                }
                invalidate();
                break;
            default:
                // Any other action, such as finger up or cancel, snaps to the nearest row.
                smoothScroll(ACTION.DAGGLE);
                break;
        }
        return true;
    }
}
