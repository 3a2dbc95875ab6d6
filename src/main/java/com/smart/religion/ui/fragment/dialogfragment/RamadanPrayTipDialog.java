/*
 * Shows a full-width, opaque tip dialog over a 0.7 dim. Its text depends on whether the current
 * time is past the Ramadan start from HomeDataHelper. It then plays a Lottie animation from the
 * app's assets and dismisses itself when that animation ends.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bb.aa.action.ImageLoader;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.repository.HomeDataHelper;
import com.smart.religion.R;

public class RamadanPrayTipDialog extends BaseDialogFragment {
    @BindView(R.id.tipTv)
    public TextView tipTv;
    @BindView(R.id.lottieView)
    public LottieAnimationView lottieView;

    public static RamadanPrayTipDialog newInstance() {
        RamadanPrayTipDialog dialogFragment = new RamadanPrayTipDialog();
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ramadan_pray_tip_dialog;
    }

    @Override
    public float getDialogAlpha() {
        return 1f;
    }

    @Override
    public float getDimAmount() {
        return 0.7f;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView() {
        super.initView();
        // the tip text switches once this Hijri year's Ramadan has started
        if (System.currentTimeMillis() - HomeDataHelper.getRamadanStartMillis() > 0) {
            tipTv.setText(R.string.ramadan_pray_did_tip);
        } else {
            tipTv.setText(R.string.ramadan_pray_tip);
        }
        // The JSON and its image folder are read from assets under these paths, with 1.0f passed
        // through to the loader. The end listener is the only place in this class that calls
        // dismiss.
        ImageLoader.playLottieAsset(getContext(), lottieView, "ramadanpraytip/data.json",
                "ramadanpraytip/images/", 1.0f, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dismiss();
                    }
                });
    }

    /**
     * Adds nothing to the base behaviour; it only forwards the call.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
