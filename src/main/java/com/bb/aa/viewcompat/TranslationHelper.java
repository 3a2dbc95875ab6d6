/*
 * Routes vertical translation calls for a View to one of two back ends, chosen on each call by the
 * static ViewTransformAnimation.legacySdk flag: a per-view ViewTransformAnimation object from
 * getOrCreate, or the platform View methods wrapped in PlatformTranslation.
 */
package com.bb.aa.viewcompat;

import android.view.View;

import com.bb.aa.animation.ViewTransformAnimation;

public final class TranslationHelper {
    public static void setTranslationY(View view, float translationY) {
        if (ViewTransformAnimation.legacySdk) {
            ViewTransformAnimation.getOrCreate(view).setTranslationY(translationY);
        } else {
            PlatformTranslation.setTranslationY(view, translationY);
        }
    }

    public static float getTranslationY(View view) {
        return ViewTransformAnimation.legacySdk ?
                ViewTransformAnimation.getOrCreate(view).getTranslationY() :
                PlatformTranslation.getTranslationY(view);
    }

    /**
     * Sets the absolute Y position rather than a translation offset; the legacy path passes it to
     * setTranslationYFromScreen.
     */
    public static void setY(View view, float translationY) {
        if (ViewTransformAnimation.legacySdk) {
            ViewTransformAnimation.getOrCreate(view).setTranslationYFromScreen(translationY);
        } else {
            PlatformTranslation.setY(view, translationY);
        }
    }

    /**
     * Direct calls to View's own translation and position setters and getter.
     */
    public static final class PlatformTranslation {
        public static void setTranslationY(View view, float translationY) {
            view.setTranslationY(translationY);
        }

        public static float getTranslationY(View view) {
            return view.getTranslationY();
        }

        public static void setY(View view, float translationY) {
            view.setY(translationY);
        }
    }
}
