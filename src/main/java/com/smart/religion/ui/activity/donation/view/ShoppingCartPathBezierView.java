/*
 * Animates a bitmap along a quadratic Bezier curve. Callers store the start and end points with
 * setXYData, and onSizeChanged places the control point near the right edge. startAnimation then
 * runs a 600 ms animator whose listener moves the bitmap centre on each frame, redraws, and hides
 * the view when the run ends. The bitmap comes from the view's styled attribute or from setSrc,
 * and onDraw paints it only when one is set.
 */
package com.smart.religion.ui.activity.donation.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import com.base.lib.anim.BezierEvaluator;
import com.bb.aa.util.ScreenUtils;
import com.smart.religion.R;

public class ShoppingCartPathBezierView extends View implements View.OnClickListener {

    private Path mPath;
    public  Paint mCirclePaint;
    private float mStartPointX;
    private float mStartPointY;
    private float mEndPointX;
    private float mEndPointY;
    /**
     * Control point of the curve, recomputed from the view size in onSizeChanged and read when
     * startAnimation builds the evaluator.
     */
    private float mFlagPointX;
    private float mFlagPointY;

    /**
     * Current centre of the bitmap, written by the animator on each frame and read by onDraw.
     */
    private float mMovePointX;
    private float mMovePointY;

    private Bitmap mBitmap;
    private int mBitmapWidth;
    private int mBitmapHeight;

    private Scroller mScroller;
    private int mLastX;
    private int mLastY;
    public ValueAnimator mValueAnimator;

    public ShoppingCartPathBezierView(Context context) {
        this(context, null);
    }

    public ShoppingCartPathBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingCartPathBezierView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShoppingCartPathBezierView);
        // Index 0 is the first attribute of the styleable. A missing attribute yields 0, so no
        // bitmap is decoded and onDraw paints nothing until setSrc is called.
        int src = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStrokeWidth(6);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.BLUE);
        if (src > 0) {
            mBitmap = BitmapFactory.decodeResource(getResources(), src);
            // Forced to 90 by 90 pixels whatever the source's aspect ratio; the cached size
            // centres the bitmap in onDraw.
            mBitmap = scaleWithWH(mBitmap, 90, 90);
            mBitmapWidth = mBitmap.getWidth();
            mBitmapHeight = mBitmap.getHeight();
        }


        mPath = new Path();
        mScroller = new Scroller(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            mPath.reset();
            mPath.moveTo(mStartPointX, mStartPointY);
            mPath.quadTo(mFlagPointX, mFlagPointY, mEndPointX, mEndPointY);
            // Offsets by half the bitmap size so the move point is the bitmap's centre: a 90 by 90
            // bitmap at (200, 300) gets its top-left corner at (155, 255).
            canvas.drawBitmap(mBitmap, mMovePointX - mBitmapWidth / 2, mMovePointY - mBitmapHeight / 2, mCirclePaint);
            mPath.rQuadTo(mFlagPointX, mFlagPointY, mFlagPointX, mFlagPointY);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // set declared point here for first use.
        mFlagPointX = w - ScreenUtils.dpToPxInt(30);
        mFlagPointY = h / 3;
        // Before any animation the bitmap rests on whatever start point setXYData stored before
        // this size change, or (0, 0) if none.
        mMovePointX = mStartPointX;
        mMovePointY = mStartPointY;
        // Registering a listener marks the view clickable, so super.onTouchEvent consumes the
        // touches it receives.
        setOnClickListener(this);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // should abort the scrolling from other events
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mScroller.startScroll(0, 0, getScrollX(), getScrollY());
                break;
        }

        return super.onTouchEvent(event);
    }

    public Bitmap scaleWithWH(Bitmap src, double w, double h) {
        // A zero target size or a null bitmap returns the input untouched.
        if (w == 0 || h == 0 || src == null) {
            return src;
        } else {
            // 记录src的宽高
            int width = src.getWidth();
            int height = src.getHeight();
            // 创建一个matrix容器
            Matrix matrix = new Matrix();
            // 计算缩放比例
            float scaleWidth = (float) (w / width);
            // Scale factors are computed per axis, so a 300 by 150 source aimed at 90 by 90 gets
            // 0.3 and 0.6 and is stretched rather than letterboxed.
            float scaleHeight = (float) (h / height);
            // 开始缩放
            matrix.postScale(scaleWidth, scaleHeight);
            // 创建缩放后的图片
            return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * Replaces the bitmap with a 60 by 60 copy of the given resource and redraws it at the current
     * move point.
     */
    public void setSrc(int src) {
        mBitmap = BitmapFactory.decodeResource(getResources(), src);
        mBitmap = scaleWithWH(mBitmap, 60, 60);
        mBitmapWidth = mBitmap.getWidth();
        mBitmapHeight = mBitmap.getHeight();

        mScroller.startScroll(0, 0, 200, 400);
        invalidate();
    }

    /**
     * Only stores the points; nothing is redrawn, and the animator reads them the next time
     * startAnimation is called.
     */
    public void setXYData(float startPointX, float startPointY, float endPointX, float endPointY) {
        mStartPointX = startPointX;
        mStartPointY = startPointY;
        mEndPointX = endPointX;
        mEndPointY = endPointY;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Each call builds a new animator from the current start, end and control points, so the
     * points must be set and the view laid out first.
     */
    public void startAnimation() {
        mValueAnimator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(mFlagPointX, mFlagPointY)), new PointF(mStartPointX, mStartPointY), new PointF(mEndPointX, mEndPointY));
        mValueAnimator.setDuration(600);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The evaluator's interpolated point becomes the bitmap centre, and invalidate
                // makes onDraw paint it there.
                PointF point = (PointF) animation.getAnimatedValue();
                mMovePointX = point.x;
                mMovePointY = point.y;
                invalidate();
            }
        });
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the view once the flight finishes; it stays gone until something makes it
                // visible again.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mValueAnimator.start();
    }
}
