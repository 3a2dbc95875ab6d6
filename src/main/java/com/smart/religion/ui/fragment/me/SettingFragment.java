/*
 * Provides a settings screen with two entries; tapping either one opens another settings activity
 * and logs an event id. The layout comes from getLayoutId, and clicks reach OnClick through the
 * matching binding class.
 */
package com.smart.religion.ui.fragment.me;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.base.BaseFragment;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.IntentJumper;
import com.smart.religion.R;
import com.smart.religion.ui.activity.pray.AlarmNotificationSettingActivity;
import com.smart.religion.ui.activity.pray.PersistentNotificationSettingActivity;

public class SettingFragment extends BaseFragment{

    @BindView(R.id.be_persistent)
    public RelativeLayout bePersistent;

    @BindView(R.id.alarm_tip_setting)
    public RelativeLayout alarmTipSetting;

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Both ids are handled here. The view's id picks which activity IntentJumper opens and which
     * event number is logged, and any other id is ignored.
     */
    @OnClick({R.id.be_persistent, R.id.alarm_tip_setting})
    public void OnClick(View view){
        int id=view.getId();
        switch (id) {
            case R.id.be_persistent:
                IntentJumper.startActivityByClass(context, PersistentNotificationSettingActivity.class);
                EventLogKt.logEvent(40015);
                break;
            case R.id.alarm_tip_setting:
                IntentJumper.startActivityByClass(context, AlarmNotificationSettingActivity.class);
                EventLogKt.logEvent(40016);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }
}
