/*
 * Shows a dismissible prompt for one ad scene and reports a show event when set up, then an accept
 * or refuse event when the user taps a button. newInstance stores the scene code under "AD_SCENE",
 * and initView reads it back. Without those arguments initView stops early, leaving both buttons
 * without listeners. The background image pulses for as long as it stays attached to a window.
 */
package com.bb.aa.donate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bb.aa.util.EventTracker;
import com.bb.aa.base.BaseDialogFragment;
import com.smart.adbussiness.R;

public class SupportAdDialog extends BaseDialogFragment {

    /**
     * Build the dialog through this factory: without its arguments bundle, initView returns before
     * wiring any listener or logging the show event.
     */
    public static SupportAdDialog newInstance(String sceneCode) {
        SupportAdDialog dialog = new SupportAdDialog();
        Bundle args = new Bundle();
        args.putString("AD_SCENE", sceneCode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_support;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() == null) return;

        setCanceledOnTouchOutside(true);

        String sceneCode = getArguments().getString("AD_SCENE");
        //展示上报
        Bundle bundleShow=new Bundle();
        bundleShow.putString("code",sceneCode);
        EventTracker.logEventWithParams(10108,bundleShow);
        View supportBtn = rootView.findViewById(R.id.txt_support_us);
        supportBtn.setOnClickListener(view -> trackSupportClick(sceneCode, view));

        View dismiss = rootView.findViewById(R.id.txt_dismiss);
        ImageView bg = rootView.findViewById(R.id.img_ad_unlock_bg);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing closes the dialog and then logs the event, but it never notifies the
                // callback; only the accept button reaches it.
                dismiss();
                Bundle bundle=new Bundle();
                bundle.putString("code",sceneCode);
                bundle.putString("type","2");//2 = 拒绝
                EventTracker.logEventWithParams(10109,bundle);
            }
        });
        startPulseAnimation(bg);

    }
    public final void startPulseAnimation(View view) {
        // Each axis runs through 1, 0.85, 1.15 and back to 1. The set's 2000 ms duration applies
        // to both children, and with the linear interpolator each of the three segments takes
        // about 667 ms before the cycle restarts.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.85f, 1.15f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.85f, 1.15f, 1f);

        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator()); // 设置为线性插值器
        animatorSet.setDuration(2000); // 设置动画持续时间
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The set is started once right away and again on attach; this check keeps the
                // second start from restarting a pulse that is already running.
                if (!animatorSet.isStarted()) {
                    animatorSet.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling here stops the endlessly repeating animators once the image is no
                // longer in a window.
                animatorSet.cancel();
            }
        });
    }

    /**
     * 接受 - 通知回调并上报
     */
    private void trackSupportClick(String sceneCode, View view) {
        // With no callback set, the click is only logged.
        if (callback != null) {
            // Result 1 with null data is the only value this dialog sends to the callback, and
            // this method does not dismiss the dialog itself.
            callback.onResult(1, null);
        }
        Bundle bundle=new Bundle();
        bundle.putString("code",sceneCode);
        bundle.putString("type","1");//1 =接受
        EventTracker.logEventWithParams(10109,bundle);
    }
}
