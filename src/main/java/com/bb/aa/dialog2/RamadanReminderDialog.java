/*
 * Bottom sheet for adding a user-defined Ramadan reminder made of a name, a 12-hour time picked on
 * hour, minute and AM/PM wheels, and a Ramadan-only switch. On confirm it requires a non-empty
 * name and turns the wheel positions into a 24-hour "HH:mm" string. It then builds a switched-on
 * RamadanReminderItem of the self type and stores it through RamadanHelper. Last, it posts a
 * ReloadRamadanDetailCache event on the default EventBus, hides the keyboard, logs an event and
 * closes. The cancel view only dismisses, and the name field hides the keyboard on a hardware
 * Enter.
 */
package com.bb.aa.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.lib.wheel.ListWheelAdapter;
import com.app.core.display.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.KeyboardUtils;
import com.bb.aa.util.RandomUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.viewmodel.RamadanHelper;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.smart.religion.R;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.model.RamadanReminderType;
import com.smart.religion.model.event.ReloadRamadanDetailCache;

import java.util.ArrayList;
import java.util.List;

public class RamadanReminderDialog extends BottomSheetDialogFragment {

    public BottomSheetBehavior behavior;
    public Context activityContext;
    /**
     * One index applied to the AM/PM, hour and minute wheels alike, so 1 gives PM, hour 02 and
     * minute 01. -1 leaves all three at their defaults.
     */
    public int initialIndex = -1;

    public void setListener(TimeListener listener) {
    }

    public interface TimeListener {

    }

    public static RamadanReminderDialog newInstance() {
        return new RamadanReminderDialog();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.w3, null);
        // 为dialog对象设置视图
        dialog.setContentView(v);
        View bottomSheet = dialog.getWindow().findViewById(R.id.fx);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        // The behaviour lives on the parent that setContentView placed the view in, so it is taken
        // from v's parent rather than v.
        behavior = BottomSheetBehavior.from((View) (v.getParent()));
        // Not hideable, so dragging the sheet down cannot hide it.
        behavior.setHideable(false);

        // Kept so that the AM and PM labels below come from the activity's resources.
        activityContext = getActivity();

        WheelView minuteWheel = v.findViewById(R.id.wheelView0);
        minuteWheel.setCyclic(false);
        minuteWheel.setDividerColor(getResources().getColor(R.color.colorOperationTime));
        minuteWheel.setDividerWidth(DensityUtils.dpToPx(1f));
        minuteWheel.setTextColorCenter(getResources().getColor(R.color.colorWheelView));
        minuteWheel.setTextColorOut(getResources().getColor(R.color.colorIcon));
        List<String> minutes = new ArrayList<>();
        minutes.add("");
        minuteWheel.setAdapter(new ListWheelAdapter(minutes));

        WheelView ampm = v.findViewById(R.id.vy);
        ampm.setCyclic(false);
        ampm.setDividerColor(getResources().getColor(R.color.colorOperationTime));
        ampm.setDividerWidth(DensityUtils.dpToPx(1f));
        ampm.setTextColorCenter(getResources().getColor(R.color.colorWheelView));
        ampm.setTextColorOut(getResources().getColor(R.color.colorIcon));
        List<String> ampms = new ArrayList<>();
        ampms.add("");
        ampm.setAdapter(new ListWheelAdapter(ampms));

        WheelView ampmWheel = v.findViewById(R.id.wheelView1);
        ampmWheel.setCyclic(false);
        ampmWheel.setDividerColor(getResources().getColor(R.color.colorOperationTime));
        ampmWheel.setDividerWidth(DensityUtils.dpToPx(1f));
        ampmWheel.setTextColorCenter(getResources().getColor(R.color.colorWheelView));
        ampmWheel.setTextColorOut(getResources().getColor(R.color.colorIcon));
        List<String> ampmStrings = new ArrayList<>();
        // Index 0 is AM and index 1 is PM, and the confirm handler relies on this order.
        ampmStrings.add(activityContext.getResources().getString(R.string.am));
        ampmStrings.add(activityContext.getResources().getString(R.string.pm));
        ampmWheel.setAdapter(new ListWheelAdapter(ampmStrings));
        if (initialIndex > -1) {
            ampmWheel.setCurrentItem(initialIndex);
        }

        WheelView hourWheel = v.findViewById(R.id.vz);
        hourWheel.setCyclic(false);
        hourWheel.setDividerColor(getResources().getColor(R.color.colorOperationTime));
        hourWheel.setDividerWidth(DensityUtils.dpToPx(1f));
        hourWheel.setTextColorCenter(getResources().getColor(R.color.colorWheelView));
        hourWheel.setTextColorOut(getResources().getColor(R.color.colorIcon));
        List<String> hours = new ArrayList<>();
        // Hours 01 to 12 sit at indices 0 to 11, so index i shows hour i + 1 and index 11 shows
        // 12.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        hourWheel.setAdapter(new ListWheelAdapter(hours));
        if (initialIndex > -1) {
            hourWheel.setCurrentItem(initialIndex);
        }

        WheelView minWheel = v.findViewById(R.id.w0);
        minWheel.setCyclic(false);
        minWheel.setDividerColor(getResources().getColor(R.color.colorOperationTime));
        minWheel.setDividerWidth(DensityUtils.dpToPx(1f));
        minWheel.setTextColorCenter(getResources().getColor(R.color.colorWheelView));
        minWheel.setTextColorOut(getResources().getColor(R.color.colorIcon));
        List<String> mins = new ArrayList<>();
        // Minutes 00 to 59, so the index equals the minute and can be formatted directly.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mins.add("0" + i);
            } else {
                mins.add("" + i);
            }
        }
        minWheel.setAdapter(new ListWheelAdapter(mins));
        if (initialIndex > -1) {
            minWheel.setCurrentItem(initialIndex);
        }

        ((TextView) v.findViewById(R.id.c6)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                }
        );

        EditText reminderName = v.findViewById(R.id.lu);
        reminderName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent is null when the action comes from the soft keyboard's action button,
                // so only a real Enter key press hides the keyboard here. Every other action
                // returns false and gets the default handling.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideKeyboard(reminderName, getActivity());
                    // Returning true marks the Enter press as handled.
                    return true;
                } else {
                    return false;
                }
            }
        });
        SwitchButton onlyForRamadan = v.findViewById(R.id.oe);

        ((TextView) v.findViewById(R.id.doSure)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String reminderText = reminderName.getText().toString();
                        // Nothing is saved without a name; the user is sent back to the field with
                        // a hint and the keyboard open.
                        if (DeviceUtils.isEmptyOrNull(reminderText)) {
                            reminderName.requestFocus();
                            ToastUtils.showToastWithContext(getContext(), getResources().getString(R.string.reminder_title_hint));
                            KeyboardUtils.showKeyboard(reminderName, getActivity());
                            return;
                        }

                        int ampmSelected = ampmWheel.getCurrentItem();
                        boolean isAM = ampmSelected == 0;

                        // Convert the 12-hour selection to a 24-hour value
                        int hourSelected = hourWheel.getCurrentItem();
                        int hour24 = 0;
                        // Index 11 shows 12, which is hour 0 at AM and hour 12 at PM. Any other
                        // index adds 1, and PM adds 12 on top, so index 2 (03) at PM gives 3 + 12
                        // = 15.
                        if (hourSelected == 11) {
                            if (isAM) {
                                hour24 = 0;
                            } else {
                                hour24 = 12;
                            }
                        } else {
                            if (isAM) {
                                hour24 = hourWheel.getCurrentItem() + 1;
                            } else {
                                hour24 = hourWheel.getCurrentItem() + 1 + 12;
                            }
                        }

                        // For example, hour 15 and minute 5 give "15:05". The hours here run 0 to
                        // 23 and the minutes 0 to 59, so both parts always come out two digits
                        // long.
                        String timeInLocaleDatePattern = formatTwoDigits(hour24) + ":" + formatTwoDigits(minWheel.getCurrentItem());

                        RamadanReminderItem item = new RamadanReminderItem();
                        // The current time in milliseconds plus a random offset from 1 to 10000,
                        // so two reminders made in the same millisecond are unlikely to get the
                        // same id.
                        item.setId(System.currentTimeMillis() + RandomUtils.randomInRange(1, 10000));
                        item.setName(reminderText);
                        item.setType(RamadanReminderType.TYPE_SELF);
                        item.setTime(timeInLocaleDatePattern);
                        // time keeps the 24-hour string, while time_show gets a 12-hour form that
                        // DateUtils derives from it.
                        item.setTime_show(DateUtils.to12HourTime(timeInLocaleDatePattern));
                        item.setContent("");
                        item.setRamadanOnly(onlyForRamadan.isChecked());
                        // A new reminder starts switched on.
                        item.setChecked(true);

                        RamadanHelper.addReminder(item);
                        // Posted only after addReminder has returned, so the new reminder has been
                        // handed over before the event goes out.
                        EventBus.getDefault().post(new ReloadRamadanDetailCache());
                        KeyboardUtils.hideKeyboard(reminderName, getActivity());
                        EventLogKt.logEvent(10120);
                        dismiss();
                    }
                }
        );

        return dialog;
    }

    /**
     * Pads a value below 10 with a leading zero, so 5 gives "05" and 15 stays "15".
     */
    public final String formatTwoDigits(int input) {
        String result = "";
        if (input < 10) {
           result = "0" + input;
        } else {
            result = input + "";
        }
        return result;
    }
}
