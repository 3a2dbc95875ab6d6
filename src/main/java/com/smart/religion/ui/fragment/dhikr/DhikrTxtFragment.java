/*
 * Shows the string passed under the argument key "data" in one TextView. A null string is shown
 * through nullToEmpty, and missing arguments leave the text unset.
 */
package com.smart.religion.ui.fragment.dhikr;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import com.smart.religion.R;

import com.bb.aa.base.BaseFragment;
import com.bb.aa.util.DeviceUtils;

public class DhikrTxtFragment extends BaseFragment {

    @BindView(R.id.text)
    public TextView text;

    @Override
    public int getLayoutId() {
        return com.smart.religion.R.layout.fragment_dhikr_txt;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if(arguments != null)
        {
            String data = arguments.getString("data");
            text.setText(DeviceUtils.nullToEmpty(data));
        }
    }

    /**
     * onDestroyView and onPause only delegate to the base class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
