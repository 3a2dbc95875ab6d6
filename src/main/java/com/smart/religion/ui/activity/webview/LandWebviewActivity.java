package com.smart.religion.ui.activity.webview;

import android.widget.LinearLayout;

import butterknife.BindView;

/**
 * A web view screen whose layout has an extra top bar, bound to fl_title_top.
 */
public class LandWebviewActivity extends WebviewActivity {
    @BindView(2131362391)
    public LinearLayout fl_title_top;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public void onBackAction() {
        super.onBackAction();
    }
}
