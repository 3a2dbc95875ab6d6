/*
 * Spins a view endlessly through 0 to 360 degrees with a linear ObjectAnimator and tracks one
 * animator per view in a weak-keyed map.
 */
package com.bb.aa.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import java.util.Map;
import java.util.WeakHashMap;

public class RotationUtils {

    private static final Map<View, ObjectAnimator> sAnimators = new WeakHashMap<>();

    public static void rotate(View v, int duration) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(v, View.ROTATION, 0f, 360f);
        rotate.setDuration(duration);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        // put returns any animator already running on this view; cancelling it stops two animators
        // from fighting over rotation.
        ObjectAnimator old = sAnimators.put(v, rotate);
        if (old != null) {
            old.cancel();
        }
        rotate.start();
    }

    public static void cancelAnimation(View view) {
        if (view != null) {
            ObjectAnimator animator = sAnimators.remove(view);
            if (animator != null) {
                animator.cancel();
            }
        }
        // Also stops a view Animation started separately, for example via startAnimation.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
    }
}
