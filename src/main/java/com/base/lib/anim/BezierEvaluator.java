package com.base.lib.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves along the quadratic Bezier curve from the start point to the end point, bent towards the
 * control point given here.
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    public final PointF controlPoint;

    public BezierEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // B(t) = (1-t)^2 * P0 + 2t(1-t) * C + t^2 * P1
        float u = 1 - t;
        float x = u * u * startValue.x + 2 * t * u * controlPoint.x + t * t * endValue.x;
        float y = u * u * startValue.y + 2 * t * u * controlPoint.y + t * t * endValue.y;
        return new PointF(x, y);
    }
}
