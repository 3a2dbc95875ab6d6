/*
 * Draws bead bitmaps spaced evenly along a quadratic curve that starts below the left edge and
 * ends past the right edge. A swipe or tap slides every bead one slot along the curve.
 * onSizeChanged sets the curve points, and setSrc sizes ballCounts, moveFloatList and the hidden
 * middle range. The first onDraw after either one records each slot's rest corner in xyList.
 * turnLeft and turnRight read xyList and start parallel animators that write live positions into
 * moveFloatList, which onDraw prefers over the rest slot.
 */
package com.smart.religion.widget;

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
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.base.lib.anim.BezierEvaluator;
import com.bb.aa.util.LogUtils;
import com.smart.religion.R;
import com.smart.religion.model.CenterXY;

import java.util.ArrayList;
import java.util.List;

public class DhikrPathView extends View implements GestureDetector.OnGestureListener{


    /**
     * Bead drawn at each visible slot; it stays null if the constructor gets no resource, and its
     * size drives every half-bead offset below.
     */
    private Bitmap mBitmap;
    public Paint mBezierPaint, mCirclePaint;

    private Path mPath;
    private GestureDetector detector;
    /**
     * Rest position of each slot, already offset by half a bead so it is the bitmap's top-left
     * corner. It is filled only on the first draw after a size change or a new bead source.
     */
    private List<CenterXY> xyList;
    /**
     * Live top-left corner per slot, indexed like xyList. onDraw falls back to the rest coordinate
     * separately for x and for y whenever that coordinate is exactly 0, and entries keep their
     * last animated value after a turn ends.
     */
    private List<CenterXY> moveFloatList;
    private DhikrPathView.AnimationListener animationListener;
    /**
     * Set when a turn starts and cleared only when its exit animator ends; while it is true,
     * further turns are ignored so animators never overlap.
     */
    private boolean isAnimationing;

    private int ballCounts;
    /**
     * Beads at slots AREA_START+1 through AREA_END are not drawn, and setSrc centres this range on
     * ballCounts. The turns also use slot AREA_START+4, the first drawn slot after the gap.
     */
    private int AREA_START = 3;
    private int AREA_END = 6;
    private int animationDuration = 300;
    /**
     * True when xyList must be rebuilt on the next onDraw; onSizeChanged and setSrc set it, and
     * onDraw clears it.
     */
    private boolean isOnceTime = true;

    /**
     * Curve start, end and control point in view pixels, taken from the view size in
     * onSizeChanged.
     */
    private float mStartPointX, mStartPointY;
    private float mEndPointX, mEndPointY;
    private float mFlagPointX, mFlagPointY;
    private int mBitmapWidth,mBitmapHeight;


    public DhikrPathView(Context context) {
        this(context, null);
    }

    public DhikrPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DhikrPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 of the styleable is read as the bead drawable; 0 means none was given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShoppingCartPathBezierView);
        int bitmapId = a.getResourceId(0, 0);
        a.recycle();
        xyList = new ArrayList<>();
        mBezierPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        moveFloatList = new ArrayList<>();
        mBezierPaint.setStrokeWidth(4);
        mBezierPaint.setStyle(Paint.Style.STROKE);
        mBezierPaint.setColor(Color.BLACK);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStrokeWidth(6);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.BLUE);

        if (bitmapId > 0) {
            mBitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
            // Beads from the XML attribute are scaled to 90 × 90 pixels, while setSrc keeps the
            // decoded size.
            mBitmap = scaleWithWH(mBitmap, 90, 90);
            mBitmapWidth = mBitmap.getWidth();
            mBitmapHeight = mBitmap.getHeight();
        }

        mPath = new Path();
        setClickable(true);
        detector = new GestureDetector(context, this);
    }
    private void resetUI() {
        for (int i = 0; i < moveFloatList.size(); i++) {
            moveFloatList.get(i).x = 0;
            moveFloatList.get(i).y = 0;
        }
        invalidate();
    }
    /**
     * Shifts every bead one slot toward index 0. This needs xyList filled by a prior draw with at
     * least AREA_START+5 slots, and it returns at once if xyList is empty or a turn is running.
     */
    private void turnLeft() {
        if (isAnimationing) return;
        if (xyList.size() == 0) return;
        isAnimationing = true;

        // The bead at slot AREA_START+4 travels over the hidden slots to slot AREA_START, and a
        // point a third of a bead above slot AREA_START+2 is passed to the evaluator. Its end
        // fires onLeftTurnEnd.
        ValueAnimator centerCircleInAnimator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(xyList.get(AREA_START + 2).x
                , xyList.get(AREA_START + 2).y - mBitmapHeight / 3)), new PointF(xyList.get(AREA_START + 4).x
                , xyList.get(AREA_START + 4).y), new PointF(xyList.get(AREA_START).x, xyList.get(AREA_START).y));
        centerCircleInAnimator.setDuration(animationDuration);
        centerCircleInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                moveFloatList.get(AREA_START + 4).x = pointF.x;
                moveFloatList.get(AREA_START + 4).y = pointF.y;
                invalidate();
            }
        });
        centerCircleInAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animationListener != null) animationListener.onLeftTurnEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        centerCircleInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        centerCircleInAnimator.start();


        // Each bead i ≥ 1 moves from slot i to slot i-1. Example: with ballCounts 17 and
        // AREA_START 7, slot 11 is skipped because the hop animator above owns it.
        for (int i = xyList.size() - 1; i > 0; i--) {
            if (i == AREA_START + 4) continue;
            final  int c = i;
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(xyList.get(i - 1).x, xyList.get(i - 1).y)), new PointF(xyList.get(i).x, xyList.get(i).y), new PointF(xyList.get(i - 1).x, xyList.get(i - 1).y));
            valueAnimator.setDuration(animationDuration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                    moveFloatList.get(c).x = pointF.x;
                    moveFloatList.get(c).y = pointF.y;
                    invalidate();
                }
            });
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
        }


        // Slot 0 has no slot to move into, so its bead drifts half a bead up and left; this
        // animator's end clears isAnimationing.
        ValueAnimator endCircleOutAnimator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(xyList.get(0).x- mBitmapWidth / 2, xyList.get(0).y- mBitmapHeight / 2))
                , new PointF(xyList.get(0).x, xyList.get(0).y)
                , new PointF(xyList.get(0).x - mBitmapWidth / 2, xyList.get(0).y - mBitmapHeight / 2));
        endCircleOutAnimator.setDuration(animationDuration);
        endCircleOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                moveFloatList.get(0).x = pointF.x;
                moveFloatList.get(0).y = pointF.y;
                invalidate();
            }
        });
        endCircleOutAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimationing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        endCircleOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        endCircleOutAnimator.start();
    }

    /**
     * Mirror of turnLeft: beads shift toward the last index, the bead at AREA_START hops to
     * AREA_START+4 and fires onRightTurnEnd, and the last bead drifts half a bead right and down.
     */
    private void turnRight() {
        if (isAnimationing) return;
        if (xyList.size() == 0) return;
        isAnimationing = true;
        ValueAnimator centerCircleInAnimator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(xyList.get(AREA_START + 2).x
                , xyList.get(AREA_START + 2).y - mBitmapHeight / 3)), new PointF(xyList.get(AREA_START).x
                , xyList.get(AREA_START).y), new PointF(xyList.get(AREA_START + 4).x, xyList.get(AREA_START + 4).y));
        centerCircleInAnimator.setDuration(animationDuration);
        centerCircleInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                moveFloatList.get(AREA_START).x = pointF.x;
                moveFloatList.get(AREA_START).y = pointF.y;
                invalidate();
            }
        });
        centerCircleInAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animationListener != null) animationListener.onRightTurnEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        centerCircleInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        centerCircleInAnimator.start();

        // Slot AREA_START belongs to the hop animator and the last slot to the exit animator, so
        // both are skipped.
        for (int i = 0; i < xyList.size(); i++) {
            if (i == AREA_START || i == xyList.size() - 1) continue;
            final  int c = i;
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(xyList.get(i + 1).x, xyList.get(i + 1).y)), new PointF(xyList.get(i).x, xyList.get(i).y), new PointF(xyList.get(i + 1).x, xyList.get(i + 1).y));
            valueAnimator.setDuration(animationDuration);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                    moveFloatList.get(c).x = pointF.x;
                    moveFloatList.get(c).y = pointF.y;
                    invalidate();
                }
            });
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.start();
        }
        ValueAnimator endCircleOutAnimator = ValueAnimator.ofObject(new BezierEvaluator(new PointF(xyList.get(xyList.size() - 1).x + mBitmapWidth / 2
                , xyList.get(xyList.size() - 1).y + mBitmapHeight / 2)), new PointF(xyList.get(xyList.size() - 1).x, xyList.get(xyList.size() - 1).y), new PointF(xyList.get(xyList.size() - 1).x + mBitmapWidth / 2, xyList.get(xyList.size() - 1).y + mBitmapHeight / 2));
        endCircleOutAnimator.setDuration(animationDuration);
        endCircleOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                moveFloatList.get(xyList.size() - 1).x = pointF.x;
                moveFloatList.get(xyList.size() - 1).y = pointF.y;
                invalidate();
            }
        });
        endCircleOutAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimationing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        endCircleOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        endCircleOutAnimator.start();
    }


    /**
     * Rebuilds and strokes the curve on every frame, then centres bead i on the point i × length /
     * ballCounts along it. Example: a curve of length 2000 with 20 beads puts bead 3 at 300.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPath.reset();
        // Both ends reach two bead widths beyond the stored points, so the curve begins and ends
        // off the visible area.
        mPath.moveTo(mStartPointX-mBitmapWidth*2, mStartPointY);
        mPath.quadTo(mFlagPointX, mFlagPointY, mEndPointX+mBitmapWidth*2, mEndPointY);
        canvas.drawPath(mPath, mBezierPaint);
        PathMeasure pathMeasure = new PathMeasure(mPath, false);
        for (int i = 0; i < ballCounts; i++) {
            float[] position = {0f, 0f};
            pathMeasure.getPosTan(i * pathMeasure.getLength() / ballCounts, position, null);
            int x = (int) position[0] - mBitmapWidth / 2;
            // x and y are the bitmap's top-left corner, half a bead up and left of the curve
            // point.
            int y = (int) position[1] - mBitmapHeight / 2;
            // Rest positions are recorded once per size and bead, on the first pass after
            // onSizeChanged or setSrc.
            if (isOnceTime) {
                CenterXY centerXY = new CenterXY();
                centerXY.x = x;
                centerXY.y = y;
                xyList.add(centerXY);
            }

            // balls in the middle area are not drawn
            if (i < AREA_START + 1 || i > AREA_END) {
                canvas.drawBitmap(mBitmap, moveFloatList.get(i).x == 0 ? x : moveFloatList.get(i).x, moveFloatList.get(i).y == 0 ? y : moveFloatList.get(i).y, mCirclePaint);
            }
        }
        // Cleared after the loop so every slot of this pass is recorded. If ballCounts is still 0,
        // nothing is recorded and no later draw retries until onSizeChanged or setSrc.
        isOnceTime = false;

        mPath.rQuadTo(mFlagPointX, mFlagPointY, mFlagPointX, mFlagPointY);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mStartPointX = 0;
        mStartPointY = h+mBitmapHeight*2;
        mEndPointX = w;
        mEndPointY = h/8;
        mFlagPointX = w/2;
        mFlagPointY = 0;
        // Slots depend on the size, so they are dropped and rebuilt on the next draw.
        if (xyList != null) xyList.clear();
        isOnceTime = true;
        this.postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the detector sees the whole gesture, whatever its
        // callbacks return.
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {

        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        LogUtils.logWithTag("touchevent","onSingleTapUp");
        playFirstAnimation(true);
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * A move longer than 120 pixels picks the turn: leftward or upward calls turnLeft, and
     * rightward or downward calls turnRight. Horizontal is tested first, and the matching velocity
     * component must be non-zero. Example: x going from 500 to 300 turns left even if y also
     * moved.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float v, float v1) {

        float from_x = e1.getX();
        float to_x = e2.getX();
        float from_y = e1.getY();
        float to_y = e2.getY();
        final int minDistance = 120;
        if (from_x - to_x > minDistance && Math.abs(v) > 0) {

                playFirstAnimation(false);

        } else if (to_x - from_x > minDistance && Math.abs(v) > 0) {

                playFirstAnimation(true);

        } else if (from_y - to_y > minDistance && Math.abs(v1) > 0) {
            playFirstAnimation(false);
        } else if (to_y - from_y > minDistance && Math.abs(v1) > 0) {
            playFirstAnimation(true);
        }
        return false;
    }


    /**
     * true turns right and false turns left; a call made while a turn runs, or before any slots
     * exist, is dropped.
     */
    public void playFirstAnimation(boolean clickable){
        if (clickable) {
            turnRight();
        } else {
            turnLeft() ;
        }
    }

    /**
     * Scales src to w × h pixels through a matrix and returns src itself when either size is 0 or
     * src is null. Example: a 180 × 120 source gets factors 0.5 and 0.75, giving 90 × 90.
     */
    public Bitmap scaleWithWH(Bitmap src, double w, double h) {
        if (w == 0 || h == 0 || src == null) {
            return src;
        } else {
            int width = src.getWidth();
            int height = src.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidth = (float) (w / width);
            float scaleHeight = (float) (h / height);
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newBmp = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
            return newBmp;
        }
    }

    public void setAnimationListener(DhikrPathView.AnimationListener listener) {
        animationListener = listener;
    }

    /**
     * Both callbacks fire when the bead crossing the hidden middle arrives.
     */
    public interface AnimationListener {
        void onRightTurnEnd();

        void onLeftTurnEnd();
    }

    /**
     * Derives ballCounts from the view width plus four bead widths, divided by the bead width less
     * the dhikr_simple dimension. Example: width 1000, bead 100 and dimension 20 give 1400 / 80 =
     * 17.5, so 17 beads, AREA_START 7 and hidden slots 8 to 10. getWidth() is 0 before layout.
     */
    public void setSrc(int resId) {
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        mBitmapWidth = mBitmap.getWidth();
        mBitmapHeight = mBitmap.getHeight();
        int width = getWidth() + mBitmapWidth * 4;
        ballCounts = (int) (width / (mBitmapWidth - getResources().getDimension(R.dimen.dhikr_simple)));
        AREA_START = ballCounts / 2 - 1;
        AREA_END = AREA_START + 3;
        // Appends one (0, 0) entry per bead so onDraw and the turns can index moveFloatList by
        // slot.
        for (int i = 0; i < ballCounts; i++) {
                 CenterXY centerXY = new CenterXY();
                 centerXY.x = 0;
                 centerXY.y = 0;
            moveFloatList.add(centerXY);
        }
        // The start point depends on the bead height, so it is recomputed here; the other points
        // keep their onSizeChanged values.
        mStartPointY = getHeight() + mBitmapHeight * 2;
        xyList.clear();
        isOnceTime = true;
        invalidate();
    }


}
