/*
 * A dialog that sets or clears the reminder time for one plan, identified by the plan_id argument.
 * If notifications are enabled for the app, initView shows the time controls. Otherwise it shows a
 * tips panel whose button opens the system notification settings. Switching the toggle on shows
 * the time picker; switching it off hides the picker and removes the plan's reminder at once. Done
 * saves the picked time through PlanReminder, but only while the picker is visible.
 */
package com.garvalix.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.NotificationHelper;
import com.evtator.common.widget.AppToggleButton;
import com.evtator.common.widget.wheelview.TimePickerView;
import com.garvalix.labs.androidquran.R;

public class PlanRemindDialog extends BaseDialogFragment {

    public TimePickerView timePicker;
    public View pickerDisabledView;
    public int planId;
    /**
     * Cancel logs event 10104 with type "2" and closes without saving; the close icon closes
     * without logging anything.
     */
    private void onCancelClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        EventTracker.logEventWithParams(10104, bundle);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The time is saved only when the picker is visible; when the toggle has hidden it, Done only
     * closes.
     */
    private void onDoneClick(View view) {
        if (timePicker.getVisibility() == View.VISIBLE) {
            saveReminderTime();
        }
        dismiss();
    }

    private void onGoSettingsClick(View view) {
        openNotificationSettings();
        dismiss();
    }

    /**
     * Handles the chk_night_mode toggle. Switching off deletes the stored reminder immediately,
     * not when Done is pressed, and Cancel does not restore it.
     */
    private void onNightModeToggled(AppToggleButton button, boolean isChecked) {
        if (isChecked) {
            timePicker.setVisibility(View.VISIBLE);
            pickerDisabledView.setVisibility(View.GONE);
        } else {
            timePicker.setVisibility(View.GONE);
            pickerDisabledView.setVisibility(View.VISIBLE);
            PlanReminder.removeRemind(planId);
        }
    }

    public static PlanRemindDialog newInstance(int planId) {
        PlanRemindDialog fragment = new PlanRemindDialog();
        Bundle args = new Bundle();
        args.putInt("plan_id", planId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_plan_remind_settings;
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments nothing is bound: no button gets a listener and planId stays 0.
        if (getArguments() == null) {
            return;
        }
        planId = getArguments().getInt("plan_id");
        AppToggleButton toggle = rootView.findViewById(R.id.chk_night_mode);
        timePicker = rootView.findViewById(R.id.ll_time_picker);
        pickerDisabledView = rootView.findViewById(R.id.cl_picker_disable);
        TextView goSettings = rootView.findViewById(R.id.txt_go_settings);
        View content = rootView.findViewById(R.id.cl_content);
        View contentTips = rootView.findViewById(R.id.cl_content_tips);
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(this::onCancelClick);
        rootView.findViewById(R.id.img_close).setOnClickListener(this::onCloseClick);
        rootView.findViewById(R.id.btn_quran_done).setOnClickListener(this::onDoneClick);
        goSettings.setOnClickListener(this::onGoSettingsClick);
        toggle.setOnCheckedChangeListener(this::onNightModeToggled);
        // Checked once, when the view is set up. Enabled shows cl_content; disabled shows the
        // cl_content_tips panel with the settings button.
        if (NotificationHelper.areNotificationsEnabled(getContext())) {
            content.setVisibility(View.VISIBLE);
            contentTips.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.GONE);
            contentTips.setVisibility(View.VISIBLE);
        }
    }

    public final void openNotificationSettings() {
        NotificationHelper.openAppNotificationSettings(getContext());
    }

    /**
     * Zero-pads both fields by hand. For example, hour 7 and minute 5 give "07:05", and hour 21
     * and minute 30 give "21:30". The same string is saved and logged as event 10104 with type
     * "1".
     */
    public final void saveReminderTime() {
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();
        String h = hour < 10 ? "0" + hour : String.valueOf(hour);
        String m = minute < 10 ? "0" + minute : String.valueOf(minute);
        String time = h + ":" + m;
        PlanReminder.saveRemindTime(planId, time);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("time", time);
        EventTracker.logEventWithParams(10104, bundle);
    }
}
