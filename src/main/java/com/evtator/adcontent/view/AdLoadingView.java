/*
 * Shows a loading overlay for an ad in two phases and reports progress through callbacks and
 * events. Once built, it waits a configured number of seconds before the back key may toggle a
 * cancel confirmation, and taps show a short tip and are counted. startCountDown switches to a
 * countdown phase. A linear 0 to 100 animator drives the donut and a seconds label, and a set
 * number of taps pauses it behind a tip for a configured time. The animator's end makes the view
 * cancelable again and calls the finish callback, while confirming the prompt calls the cancel
 * callback.
 */
package com.evtator.adcontent.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bb.aa.adutil.AdEventReporter;
import com.sdk.base.config.AdConfigManager;
import com.sdk.base.callback.CountDownCallback;
import com.sdk.base.callback.LoadingCancelCallback;
import com.evtator.adcommon.config.AdGlobalParams;
import com.evtator.adcommon.widget.DonutProgress;
import com.evtator.adcontent.R;

public class AdLoadingView extends FrameLayout implements View.OnClickListener {

    private TextView txtLoadingTips;
    private DonutProgress countDownProgress;
    private TextView txtCountDown;
    private FrameLayout toastContainer;
    private ConstraintLayout clConfirmView;
    private View confirmView;
    private View cancelView;

    private LoadingCancelCallback loadingCancelCallback;
    private CountDownCallback countDownCallback;
    private ToastTipsView toastTipsView;

    /**
     * Set by startProgressAnim and cleared when the animator ends; it picks the onClick branch and
     * stops a late allowCancel from taking effect mid-countdown.
     */
    private boolean isCountingDown;//是否倒计时中
    /**
     * Only gates onBackPressed; the cancel button opens the confirmation whatever its value.
     */
    private boolean isCancelable;//是否可取消
    private ValueAnimator progressAnimator;
    /**
     * Taps made while not counting down, including after the countdown has ended.
     */
    private int loadingClickCount;//加载点击次数
    /**
     * Taps during the countdown; reset to 0 each time it reaches the pause trigger.
     */
    private int afterCountDownClickCount;//倒计时中屏幕点击次数

    /**
     * Read once per view and declared before the two fields below, whose initializers read it;
     * both times are seconds, multiplied by 1000 where used.
     */
    private AdGlobalParams adGlobalParams = AdConfigManager.getInstance().getGlobalParams();//全局参数
    private int countDownTime = adGlobalParams.getLoadingCountDownTime();
    private int loadingCancelTime = adGlobalParams.getLoadingCancelTime();
    /**
     * Created on the constructing thread's looper; only the delayed allowCancel is posted to it,
     * so clearing all its messages drops just that delay.
     */
    private Handler mHandler = new Handler();

    public AdLoadingView(Context context) {
        this(context, null);
    }

    public AdLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void onConfirmCancelClick(View view) {
        callbackCancel();
        AdEventReporter.reportEventId(10010005);
    }

    private void callbackCancel() {
        if (loadingCancelCallback != null)
            loadingCancelCallback.onCancel();
    }

    private void callbackFinish() {
        if (countDownCallback != null)
            countDownCallback.onFinish();
    }

    private void onCancelButtonClick(View view) {
        displayCancelConfirmView();
        AdEventReporter.reportEventId(10010006);
    }

    private void dismissCancelConfirmView() {
        clConfirmView.setVisibility(GONE);
    }

    /**
     * Acts as a toggle: a call while the prompt is shown hides it. The confirm listener is set
     * again on each show, replacing the previous one.
     */
    private void displayCancelConfirmView() {
        int visibility = clConfirmView.getVisibility();

        if (visibility == VISIBLE) {
            dismissCancelConfirmView();
        } else {
            clConfirmView.setVisibility(VISIBLE);
            confirmView.setOnClickListener((v) -> onConfirmCancelClick(v));
            AdEventReporter.reportEventId(10010004);
        }
    }

    private void allowCancel() {
        if (!isCountingDown) {
            isCancelable = true;
        }
    }

    private void updateCountDown(ValueAnimator animator) {
        try {
            if (null != countDownProgress) {
                int value = (int) animator.getAnimatedValue();
                countDownProgress.setDonutProgress(value);
                // Integer division gives whole seconds left; with countDownTime 5 and value 50, 5
                // - 250 / 100 = 3, shown as "3 s".
                int secondValue = countDownTime - (value * countDownTime / 100);
                // At value 100 the result is 0, so the label stops at "1 s" rather than "0 s".
                secondValue = secondValue > 1 ? secondValue : 1;
                txtCountDown.setText(secondValue + " s");
                txtLoadingTips.setText(adGlobalParams.getCountDownLoadingText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_loading, this, true);
        txtLoadingTips = findViewById(R.id.txt_loading_tips);
        countDownProgress = findViewById(R.id.donut_progress);
        txtCountDown = findViewById(R.id.txt_count_down);
        toastContainer = findViewById(R.id.fl_toast_container);
        clConfirmView = findViewById(R.id.cl_confirm);
        confirmView = findViewById(R.id.btn_confirm);
        cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener((v) -> onCancelButtonClick(v));
        txtLoadingTips.setText(adGlobalParams.getLoadingText());
        countDownProgress.setMax(100);
        setOnClickListener(this);
        startCancelCountDown();
    }

    private void pauseCountDown() {
        pauseProgress();

        if (toastTipsView == null) {
            toastTipsView = new ToastTipsView(getContext());
        }
        // Clearing first keeps one tip in the container, replacing a loading-phase tip if one is
        // up.
        toastContainer.removeAllViews();
        toastContainer.addView(toastTipsView);
        AdLoadingView loadingView = this;
        // The pause time is in seconds and show takes milliseconds; the animator resumes when the
        // tip hides itself.
        toastTipsView.show(adGlobalParams.getCountDownClickTips(), adGlobalParams.getCountDownPauseTime() * 1000, () -> {
            loadingView.resumeProgress();
        });
        //广告页暂停倒计时，loading结束
        AdEventReporter.reportLoadEnd();
    }

    private void pauseProgress() {
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
    }

    private void resumeProgress() {
        if (progressAnimator != null) {
            progressAnimator.resume();
        }
    }

    private void startCancelCountDown() {
        // With loadingCancelTime 3 the back key can open the prompt after 3000 ms, unless
        // startCountDown has removed the delay first.
        mHandler.postDelayed(() -> allowCancel(), loadingCancelTime * 1000);
    }

    private void startProgressAnim() {
        isCountingDown = true;
        countDownProgress.setVisibility(VISIBLE);
        // The 0 to 100 range matches the donut max set in init, so each animated value is a
        // percentage.
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(countDownTime * 1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> updateCountDown(animation));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Re-enables cancel, which startCountDown turned off for the countdown.
                isCountingDown = false;
                isCancelable = true;
                callbackFinish();
            }
        });
        progressAnimator.start();
    }

    private void stopCancelCountDown() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public int getLoadingClickCount() {
        return loadingClickCount;
    }

    public boolean isConfirmCancelVisible() {
        return clConfirmView != null && clConfirmView.getVisibility() == VISIBLE;
    }

    public void onBackPressed() {
        // Before the cancel delay has passed, and during the countdown, the back key does nothing
        // here.
        if (isCancelable) {
            displayCancelConfirmView();
        }
    }

    @Override
    public void onClick(View v) {
        if (isCountingDown) {
            afterCountDownClickCount++;
            // With a trigger count of 3 every third tap pauses; a count of 1 or less pauses on
            // each tap.
            if (afterCountDownClickCount >= adGlobalParams.getTriggerPauseCount()) {
                afterCountDownClickCount = 0;
                pauseCountDown();
            }
        } else {
            loadingClickCount++;
            // A fresh tip view per tap, separate from the one pauseCountDown reuses, shown for a
            // fixed 2000 ms with no dismiss action.
            ToastTipsView tipsView = new ToastTipsView(getContext());
            toastContainer.removeAllViews();
            toastContainer.addView(tipsView);
            tipsView.show(adGlobalParams.getLoadingClickTips(), 2000L, () -> {
            });
        }
    }

    public void setLoadingCancelCallback(LoadingCancelCallback loadingCancelCallback) {
        this.loadingCancelCallback = loadingCancelCallback;
    }

    public void startCountDown(CountDownCallback countDownCallback) {
        this.countDownCallback = countDownCallback;
        // The pending cancel delay is dropped and the prompt hidden first, so the loading-phase
        // cancel cannot start or stay open during the countdown.
        stopCancelCountDown();
        dismissCancelConfirmView();
        isCancelable = false;
        startProgressAnim();
        AdEventReporter.reportLoadStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending cancel delay is dropped. The countdown keeps running, because its end
        // calls back to cache the ad once the screen has gone.
        stopCancelCountDown();
        super.onDetachedFromWindow();
    }

}
