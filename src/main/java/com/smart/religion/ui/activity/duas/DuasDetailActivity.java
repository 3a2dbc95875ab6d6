/*
 * Shows one dua passed in the intent extra "data" as a serialized DuasItem: its title, original
 * text, pronunciation and translation, with a share button for the original text. Views are
 * injected by the generated binding class. The item is read while the status bar is styled, and
 * the activity finishes if the extras or the item are missing. Time on the page is tracked under
 * "duas_detail" between resume and pause.
 */
package com.smart.religion.ui.activity.duas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.action.ShareHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.PageTimer;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.model.DuasItem;

@ClassAnnotation
public class DuasDetailActivity extends BaseActivity {

    @BindView(R.id.title_wrapper_lin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.left_icon)
    public ImageView leftIcon;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.original_text)
    public TextView originalText;
    @BindView(R.id.pronunciation_tv)
    public TextView pronunciationTv;
    @BindView(R.id.translation_tv)
    public TextView translationTv;
    @BindView(R.id.do_share)
    public ImageView doShare;

    public DuasItem duasItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_duasdetail;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        titleWrapperLin.setBackgroundResource(R.color.white);
        // Sizes the spacer view to the system status bar height so the title sits below it.
        v_status_bar.getLayoutParams().height = ImmersionBar.getStatusBarHeight(currentActivity);
        initStatusBarBlackText();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            duasItem = (DuasItem) bundle.getSerializable("data");
            if (duasItem != null) {
                // Null fields are shown as empty text.
                titleTv.setText(DeviceUtils.nullToEmpty(duasItem.title));
                originalText.setText(DeviceUtils.nullToEmpty(duasItem.originalText));
                pronunciationTv.setText(DeviceUtils.nullToEmpty(duasItem.pronunciation));
                translationTv.setText(DeviceUtils.nullToEmpty(duasItem.translation));
                // The share button is hidden when there is no original text, since that is the
                // only text it shares.
                if (DeviceUtils.isEmptyOrNull(duasItem.originalText)) {
                    doShare.setVisibility(View.GONE);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.left_icon, R.id.do_share})
    public void OnClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.do_share:
                // Repeats the emptiness check, so a tap that reaches here with no text shares
                // nothing.
                if (!DeviceUtils.isEmptyOrNull(duasItem.originalText)) {
                    ShareHelper.shareAppText(currentActivity, duasItem.originalText);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the timer started in onResume under the same module key.
        PageTimer.getInstance().endModule("duas_detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("duas_detail");
    }
}
