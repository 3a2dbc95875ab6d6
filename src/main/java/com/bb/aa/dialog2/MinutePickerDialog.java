/*
 * Bottom sheet that lets the user pick a whole number of minutes from 0 to 30 on a wheel and
 * reports the choice to an optional MinuteListener. onCreateDialog inflates the layout, makes the
 * sheet background transparent and stops the sheet from being dragged away. It then fills the
 * wheel and wires two views: cancel only dismisses, while confirm reports the minute, logs it and
 * dismisses. The listener is read at click time, so it may be set after the dialog is built.
 */
package com.bb.aa.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.lib.wheel.ListWheelAdapter;
import com.app.core.display.DensityUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.religion.R;

import java.util.ArrayList;
import java.util.List;

public class MinutePickerDialog extends BottomSheetDialogFragment {
    public BottomSheetBehavior behavior;
    public Context context;
    /**
     * A wheel index, which here equals the minute; -1 leaves the wheel at its default position.
     */
    public int initialIndex = -1;
    public MinuteListener listener;

    public void setListener(MinuteListener listener) {
        this.listener = listener;
    }

    public interface MinuteListener {
        public void onMinuteSelected(int minute);
    }

    public static MinutePickerDialog newInstance() {
        return new MinutePickerDialog();
    }

    /**
     * Read only in onCreateDialog, so call this before the dialog is shown.
     */
    public void setInitialIndex(int minute) {
        this.initialIndex = minute;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.wb, null);
        // 为dialog对象设置视图
        dialog.setContentView(v);
        View bottomSheet = dialog.getWindow().findViewById(R.id.fx);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        // The bottom sheet behaviour sits on the parent that setContentView placed the view in, so
        // it is taken from v's parent rather than from v.
        behavior = BottomSheetBehavior.from((View) (v.getParent()));
        // Not hideable, so dragging the sheet down cannot hide it.
        behavior.setHideable(false);

        this.context = getActivity();

        WheelView minuteWheel = v.findViewById(R.id.vx);
        minuteWheel.setCyclic(false);
        minuteWheel.setDividerColor(getResources().getColor(R.color.colorBgDialogIconBtn));
        minuteWheel.setDividerWidth(DensityUtils.dpToPx(1f));
        minuteWheel.setTextColorCenter(getResources().getColor(R.color.colorTextLabel));
        minuteWheel.setTextColorOut(getResources().getColor(R.color.colorIcon));
        List<String> minutes = new ArrayList<>();
        // 31 items, from 0 to 30, so the selected index equals the minute count.
        for (int i = 0; i < 31; i++) {
            minutes.add(i + " " + context.getResources().getString(R.string.min));
        }
        minuteWheel.setAdapter(new ListWheelAdapter(minutes));
        if (initialIndex > -1) {
            minuteWheel.setCurrentItem(initialIndex);
        }

        ((TextView) v.findViewById(R.id.c6)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                }
        );
        ((TextView) v.findViewById(R.id.j5)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.logDebug("选中了：" + minuteWheel.getCurrentItem());

                        if (getListener() != null) {
                            // The index is passed as the minute: index 15 reports 15.
                            getListener().onMinuteSelected(minuteWheel.getCurrentItem());
                        }
                        // The log gets the same value as a string under "minute", even when no
                        // listener is set.
                        EventLogKt.logWithBlock(200016, bundle -> {
                            bundle.putString("minute", minuteWheel.getCurrentItem() + "");
                        });
                        dismiss();
                    }
                }
        );
        return dialog;
    }

    private MinuteListener getListener() {
        return listener;
    }
}
