package com.smart.religion.ui.activity.pray;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lib.alarm.AlarmScheduler;
import com.bb.aa.base.BaseDialogFragment;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.dialog2.ConfirmListener;
import com.bb.aa.dialog2.MessageDialog;
import com.app.util.NotificationSettings;
import com.app.util.PrayerManager;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.tip.KeepAliveHelper;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.smart.religion.app.App;
import com.smart.religion.model.PrayerTimeData;

/**
 * Toggles the persistent notification. Switching on saves the setting and starts the service with
 * type 1, while switching off asks for confirmation first.
 */
public class PersistentNotificationSettingActivity extends BaseActivity {


    @BindView(2131363437)
    public LinearLayout titleWrapperLin;
    @BindView(2131363710)
    public View v_status_bar;
    @BindView(2131362694)
    public ImageView leftIcon;
    @BindView(2131363435)
    public TextView titleTv;
    @BindView(2131363358)
    public SwitchButton switchBtn;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        initStatusBarBlackText();
        titleWrapperLin.setBackgroundResource(2131100593);
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);
        titleTv.setText(2131886747);
        switchBtn.setChecked(NotificationSettings.isPersistentNotification());
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    NotificationSettings.setPersistentNotification(isChecked);
                    Intent intent = new Intent(currentActivity, PersistentNotiService.class);
                    Bundle bundle = new Bundle();
                    // isChecked is always true in this branch, so type is always 1.
                    bundle.putInt("type", isChecked ? 1: 2);
                    intent.putExtras(bundle);
                    startService(intent);
                    LogUtils.logDebug("alive 启动 PersistentNotiService" );
                    EventLogKt.logWithBlock(40017,bundle1 -> bundle1.putString("type",isChecked?"1":"2"));
                } else {
                    showConfirmDialog();
                }
            }
        });
        // "from" 1 is set by the notification's Setting action, and only that entry is logged
        // here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int from = bundle.getInt("from");
            if (from == 1){
                EventLogKt.logWithBlock(101004,bundle1 -> bundle1.putString("type", "2"));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558472;
    }

    @OnClick(2131362694)
    public void OnClick(View view) {
        if (view.getId() == 2131362694) {
            finish();
        }
    }


    private PrayerTimeData m;

    private void loadPrayerTime() {
        m = PrayerManager.getInstance().loadData();
    }


    /**
     * Calling setChecked(true) in onConfirm or onDismiss fires the switch listener again. That
     * saves the setting and re-sends type 1 to the service.
     */
    private void showConfirmDialog() {
        MessageDialog s1 = MessageDialog.newInstance(currentActivity.getResources().getString(2131886271), currentActivity.getResources().getString(2131886266), currentActivity.getResources().getString(2131886263), currentActivity.getResources().getString(2131886264));
        s1.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                switchBtn.setChecked(true);
            }

            @Override
            public void onCancel() {
                // Order matters here. The setting is saved and the service stopped with type 2,
                // and only then are the other services started and alarms scheduled.
                NotificationSettings.setPersistentNotification(false);
                Intent intent = new Intent( currentActivity, PersistentNotiService.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startService(intent);
                EventLogKt.logWithBlock(40017, bundle1 -> bundle1.putString("type", false ? "1" : "2"));
                App.getInstance2().startAliveService();
                KeepAliveHelper.startDoubleService(currentActivity);
                // If loading still yields no prayer data, a flag is stored so alarms can be
                // created later, and scheduling is skipped.
                if (m == null) {
                    loadPrayerTime();
                    if (m == null) {
                        PreferenceStore.getInstance().put("PREPARE_TO_CREATE_ALARM", Boolean.TRUE);
                        return;
                    }
                }
                AlarmScheduler.schedule( currentActivity, m);
            }
        });
        s1.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int code, Object data) {

            }

            @Override
            public void onDismiss() {
                // Dismissing without a choice restores the switch from the stored setting, which
                // is still true.
                switchBtn.setChecked(NotificationSettings.isPersistentNotification());
            }
        });
        s1.show(getSupportFragmentManager());
    }

}
