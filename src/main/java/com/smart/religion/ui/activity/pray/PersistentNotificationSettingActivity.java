/*
 * A screen with one switch that turns the persistent notification on or off by starting
 * PersistentNotiService with type 1 or 2. Turning it on takes effect at once. Turning it off first
 * opens a confirmation dialog, and only the dialog's onCancel callback disables the feature,
 * starts the other keep-alive services and schedules the prayer alarms. Closing the dialog sets
 * the switch back from the stored setting.
 */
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
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.PrayerTimeData;

public class PersistentNotificationSettingActivity extends BaseActivity {


    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.leftIcon)
    public ImageView leftIcon;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.switchBtn)
    public SwitchButton switchBtn;

    /**
     * The stored value is put into the switch before the listener is attached, so this initial
     * setChecked does not start the service.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        initStatusBarBlackText();
        titleWrapperLin.setBackgroundResource(R.color.white);
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);
        titleTv.setText(R.string.persistent_notification);
        switchBtn.setChecked(NotificationSettings.isPersistentNotification());
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This branch runs only when the switch is checked, so the type sent is 1 and the
                // logged type is "1".
                if (isChecked) {
                    NotificationSettings.setPersistentNotification(isChecked);
                    Intent intent = new Intent(currentActivity, PersistentNotiService.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", isChecked ? 1: 2);
                    intent.putExtras(bundle);
                    startService(intent);
                    LogUtils.logDebug("alive 启动 PersistentNotiService" );
                    EventLogKt.logWithBlock(40017,bundle1 -> bundle1.putString("type",isChecked?"1":"2"));
                } else {
                    // Unchecking changes nothing yet; the dialog decides.
                    showConfirmDialog();
                }
            }
        });
        // from is 1 when the screen is opened from the notification's Setting button, which is
        // logged as event 101004.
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
        return R.layout.activity_persistent_notification;
    }

    @OnClick(R.id.leftIcon)
    public void OnClick(View view) {
        if (view.getId() == R.id.leftIcon) {
            finish();
        }
    }


    /**
     * Prayer data cached for scheduling alarms and loaded the first time it is needed.
     */
    private PrayerTimeData m;

    private void loadPrayerTime() {
        m = PrayerManager.getInstance().loadData();
    }


    private void showConfirmDialog() {
        // The dialog takes the title and content, then the cancel label, then the confirm label.
        MessageDialog s1 = MessageDialog.newInstance(currentActivity.getResources().getString(R.string.disable_persistent_title), currentActivity.getResources().getString(R.string.disable_persistent_content), currentActivity.getResources().getString(R.string.disable_persistent_cancel), currentActivity.getResources().getString(R.string.disable_persistent_confirm));
        s1.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // onConfirm keeps the feature on. Checking the switch again goes through its
                // listener, which saves the setting and sends type 1.
                switchBtn.setChecked(true);
            }

            @Override
            public void onCancel() {
                // onCancel is the path that turns the feature off. It saves false, sends type 2 so
                // the service drops its notification, and starts the other keep-alive services.
                NotificationSettings.setPersistentNotification(false);
                Intent intent = new Intent( currentActivity, PersistentNotiService.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startService(intent);
                EventLogKt.logWithBlock(40017, bundle1 -> bundle1.putString("type", false ? "1" : "2"));
                App.getInstance2().startAliveService();
                KeepAliveHelper.startDoubleService(currentActivity);
                // No alarm can be set without prayer data, so a PREPARE_TO_CREATE_ALARM flag is
                // stored and the method returns.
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
                // Matches the switch to the stored setting, so unless onCancel saved false, the
                // switch returns to on.
                switchBtn.setChecked(NotificationSettings.isPersistentNotification());
            }
        });
        s1.show(getSupportFragmentManager());
    }

}
