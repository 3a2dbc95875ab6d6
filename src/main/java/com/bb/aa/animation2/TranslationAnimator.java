/*
 * Keeps one shared helper for reading, setting and animating a view's vertical translation or
 * absolute Y position. Every method first ignores a null view. The setters and animators then call
 * clearAnimation, which drops any view animation attached to the view before the new value is
 * applied. Animated moves run an ObjectAnimator on the "translationY" property from the current
 * value to the given target. Direct setters change the value at once.
 */
package com.bb.aa.animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.view.ViewCompat;

public class TranslationAnimator {
    public static TranslationAnimator instance;

    /**
     * Creates the instance lazily on the first call and hands back that same object on every later
     * call.
     */
    public static TranslationAnimator getInstance() {
        if (instance == null) {
            instance = new TranslationAnimator();
        }
        return instance;
    }

    /**
     * Returns 0 for a null view; otherwise returns the view's current vertical offset from its
     * laid-out top.
     */
    public float getTranslationY(View view) {
        if (view == null) {
            return 0.0f;
        }

        // Below API 11 the translation is read through the compatibility helper.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            return view.getTranslationY();
        } else {
            return ViewCompat.getTranslationY(view);
        }
    }

    public void animateTranslationToZero(View view, long duration) {
        if (view == null) {
            return;
        }

        view.clearAnimation();
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            // With a single value, ObjectAnimator starts from the property's current value, so a
            // view at translationY 120 slides back to 0 over the given duration.
            ObjectAnimator.ofFloat(view, "translationY",
                    0).setDuration(duration).start();
        } else {
            ObjectAnimator.ofFloat(view, "translationY",
                    0).setDuration(duration).start();
        }
    }
    public void setTranslationY(View view,  float translationY){
        if (view == null) {
            return;
        }
        view.clearAnimation();
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            view.setTranslationY(translationY);
        } else {
            ViewCompat.setTranslationY(view, translationY);
        }

    }
    /**
     * The argument is used as an absolute Y, so setY(view, 300) on a view whose top is 100 leaves
     * a translationY of 200.
     */
    public void setY(View view,  float translationY){
        if (view == null) {
            return;
        }
        view.clearAnimation();
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            view.setY(translationY);
        } else {
            ViewCompat.setY(view, translationY);
        }
    }

    public void animateTranslationY(View view, float translationY, long duration) {
        if (view == null) {
            return;
        }

        view.clearAnimation();
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            ObjectAnimator.ofFloat(view, "translationY",
                    translationY).setDuration(duration).start();
        } else {
            ObjectAnimator.ofFloat(view, "translationY",
                    translationY).setDuration(duration).start();
        }
    }

    /**
     * Same move as animateTranslationY with the duration fixed at 200 milliseconds.
     */
    public void animateTranslationYQuick(View view, float translationY) {
        if (view == null) {
            return;
        }

        view.clearAnimation();
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            ObjectAnimator.ofFloat(view, "translationY",
                    translationY).setDuration(200).start();
        } else {
            ObjectAnimator.ofFloat(view, "translationY",
                    translationY).setDuration(200).start();
        }
    }
}
