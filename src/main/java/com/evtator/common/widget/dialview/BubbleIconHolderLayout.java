/*
 * Square FrameLayout that places a fixed set of BubbleIconView children on a circle and passes
 * show, hide and roam requests to them by index. The constructor creates one view per entry in the
 * angle table. onMeasure picks a square side, and each size change then calls placeBubbleIcon,
 * which removes every child and adds it back at a position computed from that side. The index
 * methods all use the same view list, whose order matches the angle table, so index i always sits
 * at angle i.
 */
package com.evtator.common.widget.dialview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BubbleIconHolderLayout extends FrameLayout {

    /**
     * Angles are in degrees, measured from straight below the centre and turning clockwise: 90 is
     * the left edge, 180 the top and 270 the right edge. This leaves a 90 degree gap at the top
     * between 120 and 210, and a 120 degree gap at the bottom between 300 and 60.
     */
    private static final double[] ICON_ANGLE_ARRAY = {60, 90, 120, 210, 240, 270, 300};

    private static final double RADIAN_FACTOR = Math.PI / 180;
    /**
     * Converted once to pixels in the constructor; it is used both as each icon's width and height
     * and to shrink the circle's radius.
     */
    private static final int ICON_SIZE_APPROXIMATELY_DP = 56;

    /**
     * Set by onMeasure and zero until the first measure pass; placeBubbleIcon reads it as the
     * square's side.
     */
    private int mSideLength;
    private int iconSizeApproximately;
    private List<BubbleIconView> bubbleIconViewList = new ArrayList<>();
    public BubbleIconHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSizeApproximately = DisplayUtils.dpToPx(context, ICON_SIZE_APPROXIMATELY_DP);

        // The list is filled only here, so its size always equals the angle table length and
        // getIconCount.
        for(int i = 0; i< ICON_ANGLE_ARRAY.length; i++) {
            BubbleIconView img = new BubbleIconView(getContext());
            img.setScaleType(ImageView.ScaleType.CENTER);
            bubbleIconViewList.add(img);
        }
    }

    public static int getIconCount() {
        return ICON_ANGLE_ARRAY.length;
    }

    /**
     * The radius is half of the side minus the icon size, so icons at 90 and 270 degrees touch the
     * edges. Example: side 400 and icon 168 give space 232, centre 200 and radius 116. At 90
     * degrees the icon centre is (84, 200), its margins are (0, 116), and it spans x 0 to 168.
     */
    private void placeBubbleIcon() {
        // Needed because this runs on every size change; adding back a view that still has this
        // layout as parent would throw.
        removeAllViews();

        int holderLength = mSideLength;
        int space = holderLength - iconSizeApproximately;
        int centreCoord = holderLength / 2;
        int halfLength = iconSizeApproximately / 2;
        int xScope = space / 2;
        int yScope = xScope;

        for(int i = 0; i< bubbleIconViewList.size(); i++) {
            ImageView img = bubbleIconViewList.get(i);

            LayoutParams iconLayoutParam = new LayoutParams(iconSizeApproximately, iconSizeApproximately);
            // icon centre on a circle around the holder centre
            int xPos = (int)(centreCoord - xScope * Math.sin(ICON_ANGLE_ARRAY[i] * RADIAN_FACTOR));
            int yPos = (int)(centreCoord + yScope * Math.cos(ICON_ANGLE_ARRAY[i] * RADIAN_FACTOR));

            // The formulas give the icon centre, while the margins set its top-left corner, so
            // half the icon size is taken off each.
            iconLayoutParam.leftMargin = xPos - halfLength;
            iconLayoutParam.topMargin = yPos - halfLength;

            addView(img, iconLayoutParam);
        }
    }
    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public BubbleIconView getIconByIndex(int index) {
        if (index >= 0 && index < bubbleIconViewList.size()) {
            return bubbleIconViewList.get(index);
        }
        return null;
    }
    public void hideAllBubbles() {
        for (BubbleIconView bubbleIconView: bubbleIconViewList) {
            bubbleIconView.disappear();
        }
    }

    /**
     * An out-of-range id is caught and reported as not empty (false). The message is logged only
     * when LogUtils.enabled is set.
     */
    public boolean isEmpty(int id) {
        try {
            return bubbleIconViewList.get(id).isEmpty();
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug(e.getMessage());
            }
            return false;
        }
    }

    /**
     * Unlike isEmpty, an out-of-range id is not caught, and List.get throws.
     */
    public void letDisappear(int id) {
        BubbleIconView bubbleIconView = bubbleIconViewList.get(id);
        if (bubbleIconView != null) {
            bubbleIconView.disappear();
        }
    }

    /**
     * Only EXACTLY sizes count; any other mode counts as zero. Example: exact 400 by 300 gives
     * 300. Exact width 400 with a non-exact height gives max(400, 0) = 400. Neither exact gives a
     * 0 by 0 square.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 处理宽高不同的情况

        int iWidthExpect = 0;
        int iHeightExpect = 0;

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
            iWidthExpect = MeasureSpec.getSize(widthMeasureSpec);

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            iHeightExpect = MeasureSpec.getSize(heightMeasureSpec);

        if (iWidthExpect > 0 && iHeightExpect > 0) {
            mSideLength = Math.min(iWidthExpect, iHeightExpect);
        } else {
            mSideLength = Math.max(iWidthExpect, iHeightExpect);
        }

        setMeasuredDimension(mSideLength, mSideLength);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBubbleIcon();
    }

    /**
     * An id at or beyond the list size is ignored without error.
     */
    public void show(int id, int resId, String title, View.OnClickListener onClickListener, boolean isAnim) {
        int listSize = bubbleIconViewList.size();
        if (listSize > 0 && id < listSize) {
            BubbleIconView iv = bubbleIconViewList.get(id);
            if (iv != null) {
                iv.popUp(resId, title, onClickListener, isAnim);
            }
        }
    }
    /**
     * An empty title means the icon's onDraw draws no text.
     */
    public void show(int id, int resId, View.OnClickListener onClickListener, boolean isAnim) {
        show(id, resId, "", onClickListener, isAnim);
    }

    /**
     * Unlike the resource variant, this one always plays the pop-up animation.
     */
    public void show(int id, BubbleIconView.ImageCallback imageCallback, View.OnClickListener onClickListener ) {
        int listSize = bubbleIconViewList.size();
        if (listSize > 0 && id < listSize) {
            BubbleIconView iv = bubbleIconViewList.get(id);
            if (iv != null) {
                iv.popUp(imageCallback, onClickListener);
            }
        }
    }

    /**
     * Each view picks its own random start delay, so the icons do not bob in step.
     */
    public void startRoam() {
        if (bubbleIconViewList != null && bubbleIconViewList.size() > 0) {
            for (BubbleIconView iv : bubbleIconViewList) {
                iv.startRoam();
            }
        }
    }

    public void stopRoam() {
        if (bubbleIconViewList != null && bubbleIconViewList.size() > 0) {
            for (BubbleIconView iv : bubbleIconViewList) {
                iv.stopRoam();
            }
        }
    }
}
