/*
 * Draws rings that grow and fade behind the layout's own children in a repeating, staggered loop.
 * The constructor builds every ring and its animators up front. Each ring is a centred, hidden
 * view at index 0 with scale and alpha animators, and all of them go into one AnimatorSet.
 * startRippleAnimation makes the rings visible and starts that set once, and detaching the view
 * cancels it. The rings paint through the one shared Paint.
 */
package com.smart.religion.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings that grow from the centre and fade out, one after another, round whatever the layout
 * holds. startRippleAnimation starts them; they repeat until the view goes.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 4;
    private static final int DURATION = 3000;
    private static final float SCALE = 6.0F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> rings = new ArrayList<>();
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x33FFFFFF);
        // 32 dp in pixels; at density 2 this gives a 64 px radius and a 128 px square view.
        float radius = 32 * getResources().getDisplayMetrics().density;
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View ring = new RingView(context, radius);
            LayoutParams params = new LayoutParams((int) (2 * radius), (int) (2 * radius));
            params.addRule(CENTER_IN_PARENT, TRUE);
            ring.setVisibility(INVISIBLE);
            // Index 0 puts each ring below any child already in the layout, so children added
            // later draw on top of the rings.
            addView(ring, 0, params);
            rings.add(ring);
            // Staggers the rings over one cycle: delays of 0, 750, 1500 and 2250 ms, so a new ring
            // starts every quarter of DURATION.
            long delay = (long) i * DURATION / RIPPLE_COUNT;
            // Scaling from 1 to SCALE takes a 64 px ring out to 384 px while the alpha animator
            // fades it to nothing over the same 3000 ms.
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "scaleX", 1.0F, SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "scaleY", 1.0F, SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "alpha", 1.0F, 0F), delay));
        }
        animatorSet = new AnimatorSet();
        // An interpolator set on the AnimatorSet applies to each of its child animators.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        // Guards against a second start, which would restart the animators from their delays.
        if (animatorSet.isRunning()) {
            return;
        }
        for (View ring : rings) {
            // The rings stay invisible until now, so nothing shows before the animation runs.
            ring.setVisibility(VISIBLE);
        }
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animators repeat forever, so they have to be cancelled when the view leaves the
        // window.
        animatorSet.cancel();
    }

    private class RingView extends View {
        private final float radius;

        RingView(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is half the view's size, so the circle fills the view and the scale
            // animators enlarge it.
            canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, radius, paint);
        }
    }
}
