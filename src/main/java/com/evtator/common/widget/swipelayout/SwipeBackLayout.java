/*
 * Wraps an activity's content so it can be dragged right from the left edge with a ViewDragHelper.
 * attachToActivity must run first: until contentView is set, touches pass through untouched.
 * DragCallback drives the gesture. Positions update contentLeft and scrollPercent, which onLayout
 * uses to place the content. Release picks a settle target, and computeScroll advances that settle
 * frame by frame. Listeners hear edge touches, drag-state changes, the first pass of the 30%
 * threshold and the full swipe-out.
 */
package com.evtator.common.widget.swipelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content and lets the user drag it to the right from the left edge. Released
 * past the threshold (or flung right) the content slides out and the listeners hear onSwipedBack;
 * otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int state);

        void onScrollOverThreshold();

        void onSwipedBack();
    }

    /**
     * This is a fraction of the content width: 0.3 of 1080 px is 324 px.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private View contentView;
    private boolean enable = true;
    /**
     * Set only while onLayout runs. requestLayout checks it.
     */
    private boolean inLayout;
    private boolean overThreshold;
    private boolean swipedBack;
    private int contentLeft;
    private float scrollPercent;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // 400 dp/s minimum. ViewDragHelper reports slower release speeds as 0, which
        // onViewReleased treats as "no fling".
        dragHelper.setMinVelocity(400 * getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Moves the activity's content view under this layout, which takes its place in the decor.
     */
    public void attachToActivity(Activity activity) {
        // The theme's window background is given to the moved content, so the content stays opaque
        // while it slides off the window.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child must leave the decor before addView, since a view can have only one parent.
        // This layout then takes its place in the decor.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable || contentView == null) {
            return false;
        }
        try {
            // An ArrayIndexOutOfBoundsException from the helper is treated as "do not intercept"
            // instead of breaking touch dispatch.
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || contentView == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout requests raised while the content is placed are swallowed, so they do not
        // schedule another pass.
        inLayout = true;
        if (contentView != null) {
            // Laying out at contentLeft keeps the dragged position across re-layouts instead of
            // snapping the content back to 0.
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }
        inLayout = false;
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle one step and reposts while it is still moving.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // An edge touch notifies listeners and re-arms the threshold callback, even if the
            // touched child is not the content.
            boolean edge = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edge) {
                for (SwipeListener listener : listeners) {
                    listener.onEdgeTouch(ViewDragHelper.EDGE_LEFT);
                }
                overThreshold = false;
            }
            return child == contentView && edge;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper treat the content as horizontally draggable.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Drags stay within [0, width], so the content only moves right and at most off
            // screen.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            scrollPercent = Math.abs((float) left / contentView.getWidth());
            contentLeft = left;
            invalidate();
            // This fires only during a finger drag, not a settle, and once per capture, because
            // tryCaptureView resets overThreshold.
            if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold
                    && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                overThreshold = true;
                for (SwipeListener listener : listeners) {
                    listener.onScrollOverThreshold();
                }
            }
            // swipedBack is never cleared here, so onSwipedBack is reported at most once for this
            // layout.
            if (scrollPercent >= 1 && !swipedBack) {
                swipedBack = true;
                for (SwipeListener listener : listeners) {
                    listener.onSwipedBack();
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // Any rightward velocity sends the content out, and any leftward velocity brings it
            // back. With zero velocity the position decides. Released at 40% without speed it goes
            // to width; at 40% with leftward speed it goes to 0.
            int left = xvel > 0 || (xvel == 0 && scrollPercent > SCROLL_THRESHOLD) ? width : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Listeners get the new drag state with the last stored scroll fraction.
            for (SwipeListener listener : listeners) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
