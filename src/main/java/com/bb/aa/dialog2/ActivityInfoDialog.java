/*
 * Shows an ActivityInfo image in a dialog sized from the screen width, and turns a tap on the
 * image into confirm and a tap on the close view into cancel. newInstance puts the item into the
 * arguments, and initView reads it back, sizes the image view, loads the image and wires both
 * clicks. Each click calls the optional ConfirmListener and then dismisses. With no arguments the
 * dialog dismisses itself at once.
 */
package com.bb.aa.dialog2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bb.aa.action.ImageLoader;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.model.ActivityInfo;

public class ActivityInfoDialog extends BaseDialogFragment {
    /**
     * Optional and held only in memory, not in the arguments, so a fragment recreated from its
     * arguments starts with it null.
     */
    public ConfirmListener listener;

    public ActivityInfoDialog() {
    }

    /**
     * The ActivityInfo goes into the arguments under "data", so initView reads it back from
     * there and never from a field.
     */
    public static ActivityInfoDialog newInstance(ActivityInfo activityInfo) {
        ActivityInfoDialog dialog = new ActivityInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.u8;
    }

    @Override
    public void initView() {
        super.initView();
        setCanceledOnTouchOutside(true);

        if (getArguments() != null) {
            ActivityInfo activityInfo = (ActivityInfo)getArguments().getSerializable("data");
            SimpleDraweeView draweeView = rootView.findViewById(R.id.a0x);
            // Image width follows the screen width, height keeps the configured aspect ratio
            double width = ScreenUtils.getScreenWidth() * activityInfo.getWidth();
            // For example, a 1080 px screen and a width factor of 0.8 give 864 px, and a scale of
            // 2 then gives 432 px.
            double height = width / activityInfo.getScale();
            ViewGroup.LayoutParams params = draweeView.getLayoutParams();
            params.width = (int)width;
            params.height = (int)height;
            draweeView.setLayoutParams(params);
            ImageLoader.loadUrlImage(activityInfo.getImage(), draweeView);

            draweeView.setOnClickListener(this::onConfirmClick);
            ((ImageView) rootView.findViewById(R.id.ah)).setOnClickListener(this::onCancelClick);
        } else {
            // With no arguments there is nothing to show.
            dismiss();
        }
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
