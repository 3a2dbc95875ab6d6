package com.bb.aa.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class RotationUtils {

    /**
     * Spins the view forever, one full turn every duration ms. The linear interpolator keeps the
     * speed constant across each loop.
     */
    public static void rotate(View v, int duration) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(v, View.ROTATION, 0f, 360f);
        rotate.setDuration(duration);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.start();
    }

    public static void cancelAnimation(View view) {
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
    }
}
