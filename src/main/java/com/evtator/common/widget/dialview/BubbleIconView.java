/*
 * Image view that can pop up with a scale animation, draw a centred text label over its image, and
 * then bob up and down on a looping roam animation. popUp makes the view visible and sets its
 * image and click handling. It then either plays the pop-up, whose end starts the roam, or stops
 * the roam. disappear clears the image and listener, stops the roam and hides the view. The
 * animatable flag is read from XML or set by setAnimatable; both roam methods run only while it is
 * true, and they need the roam AnimatorSet to have been built by then.
 */
package com.evtator.common.widget.dialview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.ScreenUtils;
import com.alderio.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubbleIconView extends AppCompatImageView {
    private boolean animatable = true;
    private static final int POP_UP_ANIM_DURATION = 700;
    /**
     * With a zero scope the X animator moves between 0 and 0, so the roam is vertical only.
     */
    private static final float ROAM_X_SCOPE_PX = 0;
    /**
     * Raw pixels, not dp, so the bob of 12 px above and below the rest position looks smaller on
     * denser screens.
     */
    private static final float ROAM_Y_SCOPE_PX = 12;
    /**
     * startRoam draws its delay from 0 to 599 ms.
     */
    private static final int ROAM_ANIM_START_DELAY_MAX = 600;
    private static final int TEXT_SIZE_SP = 18;
    private static final int TEXT_COLOR = 0xffe67f04;
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private String mText;
    private Paint.FontMetrics mFontMetrics;
    private float textBaseLineCompensate;

    public BubbleIconView(Context context) {
        this(context, null);
    }

    public BubbleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // The TypedArray must be recycled once the flag is read.
            TypedArray a = context.getResources().obtainAttributes(attrs,
                    R.styleable.BubbleIconView);
            animatable = a.getBoolean(R.styleable.BubbleIconView_iconAnimatable, true);
            a.recycle();
        }

        //initialise Paint
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DisplayUtils.spToPx(context, TEXT_SIZE_SP));
        mTextPaint.setFakeBoldText(true);

        // Keep aligning with vertical centre.
        mFontMetrics = mTextPaint.getFontMetrics();
        // drawText takes a baseline, so onDraw adds this to the vertical centre to place the
        // glyphs around the centre. Example: ascent -40, descent 10 and bottom 12 give 50/2 - 12 =
        // 13, so the baseline sits 13 px below the centre.
        textBaseLineCompensate = (mFontMetrics.descent - mFontMetrics.ascent)/2 - mFontMetrics.bottom; // line offset baseline vs design

        // The roam animator is built here when animatable is true at construction, otherwise
        // when setAnimatable(true) is called later.
        if (animatable) {
            initRoamAnimator();
        }

    }

    private AnimatorSet mRoamAnimator;
    /**
     * Each keyframe triple (-s, s, -s) ends where it began, so infinite repeats loop without a
     * jump. X loops every 1500 ms and Y every 2000 ms. Both children are started as they are
     * built, before startRoam; the set groups them so they can later be delayed, paused and
     * restarted together.
     */
    private void initRoamAnimator() {
        List<Animator> animList = new ArrayList<>();
        ObjectAnimator animX = ObjectAnimator.ofFloat(this, "translationX",
                new float[] {-ROAM_X_SCOPE_PX, ROAM_X_SCOPE_PX, -ROAM_X_SCOPE_PX});
        animX.setDuration(1500);
        animX.setRepeatCount(ObjectAnimator.INFINITE);
        animX.start();
        animList.add(animX);

        ObjectAnimator animY = ObjectAnimator.ofFloat(this, "translationY",
                new float[] {-ROAM_Y_SCOPE_PX, ROAM_Y_SCOPE_PX, -ROAM_Y_SCOPE_PX});
        animY.setDuration(2000);
        animY.setRepeatCount(ObjectAnimator.INFINITE);
        animY.start();
        animList.add(animY);

        mRoamAnimator = new AnimatorSet();
        mRoamAnimator.playTogether(animList);
    }

    /**
     * Relies on mRoamAnimator being built whenever animatable is true, which the constructor and
     * setAnimatable ensure.
     */
    public void startRoam() {
        if (animatable) {
            Random random = new Random();
            mRoamAnimator.setStartDelay(random.nextInt(ROAM_ANIM_START_DELAY_MAX));
            mRoamAnimator.start();
        }
    }

    public void stopRoam() {
        if (animatable) {
            // The set is paused and its children cancelled; startRoam starts the set again with a new delay.
            mRoamAnimator.pause();
            for (Animator child : mRoamAnimator.getChildAnimations()) {
                child.cancel();
            }
        }
    }
    /**
     * Scales from nothing to full size about the view's centre over 700 ms. The
     * anticipate-overshoot interpolator with tension 3 swings past both ends of the 0 to 1 range
     * before settling. Roaming starts only when the scale ends.
     */
    private void playPopUpAnimation() {
        Animation popUpAnim = new ScaleAnimation(
                0, 1,
                0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        popUpAnim.setInterpolator(new AnticipateOvershootInterpolator(3.0f));
        popUpAnim.setDuration(POP_UP_ANIM_DURATION);
        popUpAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                startRoam();
            }
        });
        startAnimation(popUpAnim);
    }
    /**
     * Turning the flag off does not stop a running roam; it only makes later startRoam and
     * stopRoam calls do nothing.
     */
    public void setAnimatable(boolean isAnimated) {
        this.animatable = isAnimated;
        if (isAnimated && mRoamAnimator == null) {
            initRoamAnimator();
        }
    }

    /**
     * Clearing the drawable is what makes isEmpty, and so the holder's isEmpty, report true
     * afterwards.
     */
    public void disappear() {
        setImageDrawable(null);
        setOnClickListener(null);
        stopRoam();
        this.setVisibility(GONE);
    }

    public boolean isEmpty() {
        return getDrawable() == null;
    }

    /**
     * Lets the caller fill this view's image itself instead of passing a resource id.
     */
    public interface ImageCallback {
        void prepare(ImageView image);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after super, so the label lies over the image; a null or empty label is skipped.
        if (!TextUtils.isEmpty(mText)) {

            // The paint uses centre alignment, so this x is the middle of the text.
            float xPos = ((float) getMeasuredWidth()) / 2;
            float yPos = ((float) getMeasuredHeight()) / 2 + textBaseLineCompensate;

            canvas.drawText(mText, xPos, yPos, mTextPaint);
        }
    }

    /**
     * invalidate makes onDraw pick up the new title. With isAnim false the roam is stopped, so the
     * icon shows at rest.
     */
    public void popUp(int resId, String title, View.OnClickListener onClickListener, boolean isAnim) {
        this.setVisibility(VISIBLE);
        setImageResource(resId);

        mText = title;
        invalidate();
        setOnClickListener(onClickListener);

        if (isAnim)
            playPopUpAnimation();
        else
            stopRoam();
    }

    /**
     * Clicks go through ScreenUtils.createClickGuard with a 1500 ms minimum interval rather than
     * through setOnClickListener. mText is left unchanged, so any earlier title still draws.
     */
    public void popUp(ImageCallback imageCallback, View.OnClickListener onClickListener) {
        this.setVisibility(VISIBLE);
        imageCallback.prepare(this);

        ScreenUtils.ClickGuard clickGuard = ScreenUtils.createClickGuard(this);
        clickGuard.setMinClickInterval(1500);
        clickGuard.setGuardedClickListener(onClickListener);

        playPopUpAnimation();
    }
    /**
     * Supplies empty start and repeat callbacks, so a subclass only has to write onAnimationEnd.
     */
    public static abstract class AnimationListenerAdapter implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
