package com.bb.aa.dialog;

import com.bb.aa.base.BaseDialogFragment;
import com.smart.religion.R;

/**
 * Shows how to calibrate the compass (the dialog_compass_guide layout). A tap anywhere closes it.
 */
public class CheckDirectionDialog extends BaseDialogFragment {

    public static CheckDirectionDialog newInstance() {
        return new CheckDirectionDialog();
    }

    @Override
    public void initView() {
        super.initView();
        rootView.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_compass_guide;
    }
}
