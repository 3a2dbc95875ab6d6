/*
 * Draws a page whose bottom-right corner folds toward the finger. A fold is set up by
 * onFingerDown, moved by onFingerMove and finished by onFingerUp, which animates the finger point
 * out to (-width, height). All three methods only update fingerX, fingerY and state and then
 * invalidate. onDraw rebuilds the picture from those fields alone: it paints the page, clears the
 * folded-away corner, and draws the flap's back. The flap's back is the corner's triangle (or
 * quadrilateral) mirrored across the fold, so its tip lands on the finger.
 */
package com.evtator.common.widget.glflipview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page that the finger turns from its bottom-right corner: onFingerDown starts the turn,
 * onFingerMove folds the corner to the finger (the fold runs along the perpendicular bisector of
 * the corner and the finger), and onFingerUp lets the page finish turning to the left edge over
 * the animate duration. The surface listener hears when the view gets its size.
 */
public class PageFlipView extends View {

    public interface OnSurfaceChangedListener {
        void onSurfaceChanged();
    }

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnSurfaceChangedListener surfaceChangedListener;
    private int animateDuration = 1000;
    private PageFlipState state = PageFlipState.END_FLIP;
    private float fingerX;
    private float fingerY;
    private ValueAnimator animator;

    public PageFlipView(Context context) {
        this(context, null);
    }

    public PageFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(0xFFFDFBF5);
        backPaint.setColor(0xFFE8E4D8);
        backPaint.setShadowLayer(12, 0, 0, Color.argb(80, 0, 0, 0));
        // The view draws into its own software layer. That is what lets backPaint's shadow layer
        // show around a path, and lets the CLEAR in onDraw punch transparent pixels through this
        // view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOnSurfaceChangedListener(OnSurfaceChangedListener listener) {
        surfaceChangedListener = listener;
    }

    public int getAnimateDuration() {
        return animateDuration;
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void onFingerDown(float x, float y) {
        // Cancelling first keeps a running finish animation from overwriting the new finger
        // position on its next frame.
        if (animator != null) {
            animator.cancel();
        }
        state = PageFlipState.BEGIN_FLIP;
        fingerX = x;
        fingerY = y;
        invalidate();
    }

    public void onFingerMove(float x, float y) {
        // Direction comes from the previous x: a move to the left counts as forward.
        state = x < fingerX ? PageFlipState.FORWARD_FLIP : PageFlipState.BACKWARD_FLIP;
        fingerX = x;
        fingerY = y;
        invalidate();
    }

    public void onFingerUp(float x, float y) {
        fingerX = x;
        fingerY = y;
        final float startX = x;
        final float startY = y;
        // The end point lies a full width past the left edge on the bottom line, so the fold
        // sweeps the whole page off.
        final float endX = -getWidth();
        final float endY = getHeight();
        animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(animateDuration);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            fingerX = startX + (endX - startX) * f;
            fingerY = startY + (endY - startY) * f;
            // Only the final frame (f = 1) sets END_WITH_FORWARD, and onDraw then draws nothing.
            state = f < 1F ? PageFlipState.FORWARD_FLIP : PageFlipState.END_WITH_FORWARD;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (surfaceChangedListener != null) {
            surfaceChangedListener.onSurfaceChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (state == PageFlipState.END_WITH_FORWARD) {
            return;
        }
        canvas.drawRect(0, 0, w, h, pagePaint);
        // (dx, dy) is the vector from the corner C = (w, h) to the finger F.
        float dx = fingerX - w;
        float dy = fingerY - h;
        // A finger resting on the corner gives no fold. Returning here also keeps the divisions
        // below from dividing by zero on both axes.
        if (state == PageFlipState.END_FLIP || (dx == 0 && dy == 0)) {
            return;
        }
        float mx = (w + fingerX) / 2;
        float my = (h + fingerY) / 2;
        // Fold line: the points P with (P - M) . (F - C) = 0; A on the bottom edge, B on the right.
        float ax = dx != 0 ? mx - (h - my) * dy / dx : -w;
        float by = dy != 0 ? my - (w - mx) * dx / dy : -h;
        // The triangle C, A, B is cleared to transparent, so the part of the page that has folded
        // away shows what lies behind the view.
        path.reset();
        path.moveTo(w, h);
        path.lineTo(ax, h);
        path.lineTo(w, by);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        canvas.restore();
        // The fold is the perpendicular bisector of C and F, so mirroring C across it lands
        // exactly on F. That is why the flap starts at the finger.
        path.reset();
        path.moveTo(fingerX, fingerY);
        path.lineTo(ax, h);
        // When B falls above the top edge, the flap is the quadrilateral C, A, T, (w, 0) mirrored.
        // T is where the fold meets y = 0, and the last point reflects (w, 0) as P - 2dD with d =
        // ((P - M) . D) / |D|².
        if (by < 0 && dx != 0) {
            float d = ((w - mx) * dx - my * dy) / (dx * dx + dy * dy);
            path.lineTo(mx + my * dy / dx, 0);
            path.lineTo(w - 2 * d * dx, -2 * d * dy);
        } else {
            path.lineTo(w, by);
        }
        path.close();
        canvas.drawPath(path, backPaint);
    }
}
