package com.smart.religion.ui.activity.pray;

import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.ScreenUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.utils.OSUtils;
import com.smart.religion.R;

/**
 * Helps keep the prayer reminders alive in the background: one row opens the persistent
 * notification setting, one the system's battery optimization screen for this app, one the
 * vendor's auto-start screen.
 */
public class AliveSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_alive_setting;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        initStatusBarBlackText();
        findViewById(R.id.v_status_bar).getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.leftIcon).setOnClickListener(v -> finish());
        findViewById(R.id.onGoingDesc).setOnClickListener(v ->
                IntentJumper.startActivityByClass(this, PersistentNotificationSettingActivity.class));
        findViewById(R.id.powerDesc).setOnClickListener(v -> OSUtils.openBatteryOptimizationSettings(this));
        findViewById(R.id.autoStartDesc).setOnClickListener(v ->
                OSUtils.openAutoStartSettings(this, OSUtils.getAppLabel(this)));
    }
}
