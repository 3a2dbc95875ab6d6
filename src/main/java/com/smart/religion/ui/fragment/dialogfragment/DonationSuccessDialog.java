/*
 * Shows a full-width, fully opaque dialog announcing a donation result. newInstance packs the
 * DonationResult into the fragment arguments. initView reads it back into the title, starts an
 * endless spin of the light image, and makes both the close button and the root view dismiss the
 * dialog. The animator is kept in a field so onDismiss can stop it before the dialog goes away.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bb.aa.base.BaseDialogFragment;
import com.evtator.common.mission.api.bean.DonationResult;
import com.smart.religion.R;

public class DonationSuccessDialog extends BaseDialogFragment {

    @BindView(R.id.img_light)
    public ImageView img_light;

    @BindView(R.id.titleTv)
    public TextView titleTv;

    /**
     * Filled from the arguments in initView; stays null when the arguments hold no result.
     */
    public DonationResult donationResult;

    @BindView(R.id.closeBtn)
    public ImageView closeBtn;

    @BindView(R.id.dialogRootView)
    public RelativeLayout dialogRootView;

    private ObjectAnimator rotationAnimator;

    /**
     * The result travels in the arguments under "DonationResult", so it survives fragment
     * recreation; initView reads it back with the same key.
     */
    public static DonationSuccessDialog newInstance(DonationResult donationResult) {
        DonationSuccessDialog dialogFragment = new DonationSuccessDialog();
        Bundle args = new Bundle();
        args.putSerializable("DonationResult", donationResult);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.donation_success_dialog;
    }

    @Override
    public float getDialogAlpha() {
        return 1f;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView() {
        super.initView();
        // The spin starts before the arguments are checked, so it runs even when the bundle is
        // missing and the method returns early.
        startRotation(img_light);
        Bundle bundle = getArguments();
        // With no arguments the method returns before the click listeners are set, so in that case
        // neither the close button nor the root view dismisses the dialog.
        if (bundle == null) {
            return;
        }
        donationResult = (DonationResult) bundle.getSerializable("DonationResult");
        if (donationResult != null) {
            titleTv.setText(String.valueOf(donationResult.popupText));
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the root layout itself, not only on the close button, also dismisses.
        dialogRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * One full turn every 6000 ms at constant speed, repeated forever; the animator is kept so
     * that onDismiss can cancel it.
     */
    public final void startRotation(View img) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(img, "rotation", 0, 360);
        rotation.setDuration(6000);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotationAnimator = rotation;
        rotation.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling stops the infinite animation on the image before the base class handles the
        // dismiss. Nulling the field makes a second dismiss skip this block.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        super.onDismiss(dialog);
    }

}
