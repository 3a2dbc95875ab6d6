package com.smart.religion.ui.activity.pray;

import com.app.util.NotificationSettings;
import com.bb.aa.util.ScreenUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.smart.religion.R;
import com.smart.religion.model.event.InsertToAlarmMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Toggles the prayer-time alarm reminders. Switching on saves the setting and asks the home screen
 * to create the alarms (InsertToAlarmMsg); switching off only saves it, so no new alarms are made.
 */
public class AlarmNotificationSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_notification;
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
        SwitchButton switchBtn = findViewById(R.id.alarmSwitchBtn);
        switchBtn.setChecked(NotificationSettings.isAlarmTipEnabled());
        switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            NotificationSettings.setAlarmTipNotification(isChecked);
            if (isChecked) {
                EventBus.getDefault().post(new InsertToAlarmMsg());
            }
        });
    }
}
