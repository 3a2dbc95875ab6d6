/*
 * Shows a two-button confirmation dialog whose title and optional button labels travel in the
 * fragment's argument Bundle. newInstance stores them under fixed keys, and initView reads them
 * back from rootView, then makes the left button close the dialog and the right button report
 * result 0 to the callback.
 */
package com.app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.util.DeviceUtils;
import com.alderio.common.R;

/**
 * 确认对话框
 */
public class ConfirmDialog extends BaseDialogFragment {

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Confirm does not dismiss the dialog; it only reports code 0 with null data, and does nothing
     * when no callback is set.
     */
    private void onConfirmClick(View view) {
        if(callback != null) {
            callback.onResult(0, null);
        }
    }

    public static ConfirmDialog newInstance(String title, String leftText, String rightText) {
        ConfirmDialog fragment = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("left_text", leftText);
        args.putString("right_text", rightText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_confirm;
    }

    @Override
    public void initView() {
        super.initView();
        setCanceledOnTouchOutside(true);
        // Without arguments no text is set and no click listeners are attached, so neither button
        // responds.
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            String leftText = getArguments().getString("left_text");
            String rightText = getArguments().getString("right_text");
            TextView titleText = (TextView) rootView.findViewById(R.id.txt_title);
            titleText.setText(title);
            TextView leftButton = (TextView) rootView.findViewById(R.id.btn_cancel);
            // Only a label that passes isNotEmpty replaces the text the layout already has.
            if(DeviceUtils.isNotEmpty(leftText)) {
                leftButton.setText(leftText);
            }
            TextView rightButton = (TextView) rootView.findViewById(R.id.btn_sure);
            if(DeviceUtils.isNotEmpty(rightText)) {
                rightButton.setText(rightText);
            }
            leftButton.setOnClickListener(this::onCancelClick);
            rightButton.setOnClickListener(this::onConfirmClick);
        }
    }
}// end of ConfirmDialog
