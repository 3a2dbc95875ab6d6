/*
 * A web view screen that adds one bound top bar view and otherwise hands status bar setup and back
 * handling to the parent screen.
 */
package com.smart.religion.ui.activity.webview;

import android.widget.LinearLayout;

import butterknife.BindView;
import com.smart.religion.R;

public class LandWebviewActivity extends WebviewActivity {
    @BindView(R.id.fl_title_top)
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
