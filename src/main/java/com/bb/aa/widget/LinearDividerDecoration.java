/*
 * RecyclerView item decoration that reserves space after each item and draws a divider there:
 * below items in vertical lists and to the right in horizontal ones. The first constructor takes
 * the divider from the theme's listDivider, and the second also sets an explicit size and a fill
 * paint. getItemOffsets and both draw methods use the same dividerSize, so the reserved gap and
 * the painted strip match.
 */
package com.bb.aa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public Drawable divider;
    //ItemView 方向
    public int orientation;
    //divider的大小
    public int dividerSize = 0;
    public Paint dividerPaint;
    /**
     * When false, the draw methods skip the last adapter item, but getItemOffsets still reserves
     * its gap, which then stays empty.
     */
    public boolean showLastDivider = true;


    public LinearDividerDecoration(Context context, int orientation) {

        // Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; anything else throws
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        if (null != divider) {
            // Intrinsic size is -1 for drawables without one, so it is clamped to 0; vertical
            // lists use the height, horizontal ones the width.
            dividerSize = Math.max(0, orientation == LinearLayoutManager.VERTICAL
                    ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
        }
    }

    /**
     * @param dividerSize divider高度
     * @param dividerColor divider颜色
     */
    public LinearDividerDecoration(Context context, int orientation, int dividerSize,
                                   int dividerColor) {
        this(context, orientation);
        // The explicit size overrides the theme drawable's; if the theme also supplies a divider,
        // both it and the paint draw in the same rectangle, paint on top.
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {
            //画横向divider，必须将item的view的底部空出来一部分
            outRect.set(0, 0, 0, dividerSize);
        } else {
            //画竖向divider，必须将item的view的右边空出来一部分
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            //画横向的divider
            drawHorizontal(c, parent);
        } else {
            //画竖向的divider
            drawVertical(c, parent);
        }

    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The divider spans the list's width inside its left and right padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Counts attached child views; the last adapter item is skipped when showLastDivider is
        // false.
        int childCount = parent.getChildCount();


        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (!showLastDivider && isLastItem(parent, child)) {
                continue;
            }

            //divider顶部的y坐标
            final int top = child.getBottom() + params.bottomMargin;
            //divider底部的y坐标
            final int bottom = top + dividerSize;

            // With child bottom 200, bottomMargin 8 and dividerSize 2, the strip covers y 208 to
            // 210.
            if (null != divider) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (null != dividerPaint) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // Vertical dividers span the list's height inside its top and bottom padding.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // Same rule as drawHorizontal: the last adapter item is skipped when showLastDivider is
        // false.
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!showLastDivider && isLastItem(parent, child)) {
                continue;
            }
            //divider 左边的x坐标
            final int left = child.getRight() + params.rightMargin;
            //divider右边的x坐标
            final int right = left + dividerSize;

            if (null != divider) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (null != dividerPaint) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * True only when the child's adapter position is the adapter's last index; with no adapter it
     * returns false.
     */
    private boolean isLastItem(RecyclerView parent, View child) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null
                && parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1;
    }

}
