/*
 * Applies alpha, rotation, scale and translation to a View through a zero-length Animation that
 * stays applied after it ends. getOrCreate keeps one instance per view in a weak map, and each
 * draw calls applyTransformation, which builds the matrix from the stored fields. Changing
 * translationY records the old transformed bounds first, then invalidates the parent over the
 * union of the old and new bounds.
 */
package com.bb.aa.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {
    public static final WeakHashMap<View, ViewTransformAnimation> animators = new WeakHashMap<>();
    public static final boolean legacySdk = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;

    public final WeakReference<View> viewRef;
    public final Camera camera = new Camera();

    public float alpha = 1f;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float scaleX = 1;
    public float scaleY = 1;
    public float pivotX;
    public float pivotY;
    public float translationX;
    public float translationY;

    public float getTranslationY() {
        return translationY;
    }

    /**
     * When false, rotation and scale use the view's center as the pivot instead of pivotX and
     * pivotY.
     */
    public boolean hasPivot;

    public final RectF viewBounds = new RectF();
    public final RectF tempBounds = new RectF();
    public final Matrix transformMatrix = new Matrix();

    /**
     * Maps the view's own rectangle through the current transform and offsets it by left and top,
     * which gives bounds in the parent's coordinates.
     */
    public final void computeTransformedBounds(RectF rect, View v) {
        rect.set(0, 0, v.getWidth(), v.getHeight());

        final Matrix matrix = transformMatrix;
        matrix.reset();
        applyTransformMatrix(matrix, v);

        matrix.mapRect(rect);
        rect.offset(v.getLeft(), v.getTop());

        // The swaps keep left no greater than right and top no greater than bottom.
        if (rect.right < rect.left) {
            final float f = rect.left;
            rect.left = rect.right;
            rect.right = f;
        }

        if (rect.bottom < rect.top) {
            final float f = rect.top;
            rect.top = rect.bottom;
            rect.bottom = f;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        View view = viewRef.get();
        if (view != null) {
            t.setAlpha(alpha);
            applyTransformMatrix(t.getMatrix(), view);
        }
    }

    public final void invalidateBounds() {
        View v = viewRef.get();
        if ((v == null) || (v.getParent() == null)) {
            return;
        }

        final RectF tempBounds = this.tempBounds;
        computeTransformedBounds(tempBounds, v);
        // The union with the bounds captured before the change means the area the view left is
        // redrawn along with the area it now covers.
        tempBounds.union(viewBounds);

        ((View) v.getParent()).invalidate((int) Math.floor(tempBounds.left), (int) Math.floor(tempBounds.top), (int) Math.ceil(tempBounds.right),
                (int) Math.ceil(tempBounds.bottom));
    }

    public final void captureBounds() {
        View v = viewRef.get();
        if (v != null) {
            computeTransformedBounds(viewBounds, v);
        }
    }

    public void setTranslationY(float value) {
        if (this.translationY != value) {
            captureBounds();
            this.translationY = value;
            invalidateBounds();
        }
    }


    public void setTranslationYFromScreen(float translation) {
        final View v = viewRef.get();
        if (v != null) {
            // Example: with a top of 40, a target of 100 sets translationY to 60.
            setTranslationY(translation - v.getTop());
        }
    }

    public ViewTransformAnimation(View view) {
        setDuration(0);
        // Fill-after with zero duration keeps the transformation in effect as a static transform.
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<>(view);
    }


    public static ViewTransformAnimation getOrCreate(View view) {
        ViewTransformAnimation animation = animators.get(view);

        // A new instance is made when none exists, or when the view's current animation is no
        // longer the stored one, for example after another animation replaced it.
        if ((animation == null) || !(animation == view.getAnimation())) {
            animation = new ViewTransformAnimation(view);
            animators.put(view, animation);
        }

        return animation;
    }

    public final void applyTransformMatrix(Matrix matrix, View view) {
        final float width = view.getWidth();
        final float height = view.getHeight();

        final boolean hasPivot = this.hasPivot;
        final float pX = hasPivot ? pivotX : (width / 2.0f);
        final float pY = hasPivot ? pivotY : (height / 2.0f);

        final float rX = rotationX;
        final float rY = rotationY;
        final float rZ = rotationZ;

        // Rotation goes through Camera, and the pre- and post-translation by the pivot make it
        // turn about the pivot instead of the origin.
        if ((rX != 0.0f) || (rY != 0.0f) || (rZ != 0.0f)) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            camera.getMatrix(matrix);
            camera.restore();

            matrix.preTranslate(-pX, -pY);
            matrix.postTranslate(pX, pY);
        }

        final float sX = this.scaleX;
        final float sY = this.scaleY;
        if ((sX != 1.0f) || (sY != 1.0f)) {
            matrix.postScale(sX, sY);
            // This shift keeps the pivot fixed. With width 100, pivot 50 and scale 2, scaling maps
            // 0..100 to 0..200, and shifting by -(50/100)*(200-100) = -50 gives -50..150, centered
            // on 50.
            matrix.postTranslate(-(pX / width) * ((sX * width) - width), -(pY / height) * ((sY * height) - height));
        }

        matrix.postTranslate(this.translationX, this.translationY);
    }
}
