/*
 * Bottom sheet that lets the user pick a signed minute offset from -60 to 60 on a wheel and
 * reports it to an optional OffsetListener. onCreateDialog inflates the layout, makes the sheet
 * background transparent, stops the sheet from being dragged away and fills the wheel with one
 * item per minute. A cancel view only dismisses, while a confirm view turns the wheel index into
 * an offset, reports it and dismisses. The initial position is a wheel index, not an offset.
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
import com.bb.aa.util.LogUtils;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.religion.R;

import java.util.ArrayList;
import java.util.List;

public class OffsetPickerDialog extends BottomSheetDialogFragment {
    public BottomSheetBehavior behavior;
    public Context context;
    /**
     * A wheel index, not an offset: index 0 is -60, index 60 is 0 and index 120 is 60. -1 leaves
     * the wheel at its default position.
     */
    public int initialIndex = -1;
    public OffsetListener listener;

    public void setListener(OffsetListener listener) {
        this.listener = listener;
    }

    public interface OffsetListener {
        public void onOffsetSelected(int offset);
    }

    public static OffsetPickerDialog newInstance() {
        return new OffsetPickerDialog();
    }

    /**
     * Callers convert offsets to indices, so an offset of 15 needs index 75. Read only in
     * onCreateDialog, so set it before the dialog is shown.
     */
    public void setInitialIndex(int offset) {
        this.initialIndex = offset;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.wb, null);
        // 为dialog对象设置视图
        dialog.setContentView(v);
        View bottomSheet = dialog.getWindow().findViewById(R.id.fx);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        // The behaviour lives on the parent that setContentView placed the view in, so it is taken
        // from v's parent.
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
        // 121 items from -60 to 60, so index = offset + 60.
        for (int i = -60; i < 61; i++) {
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

                        // Item index 0 stands for -60 minutes
                        if (getListener() != null) {
                            // For example, index 75 reports 15 and index 60 reports 0.
                            getListener().onOffsetSelected(minuteWheel.getCurrentItem() - 60);
                        }

                        dismiss();
                    }
                }
        );

        return dialog;
    }

    private OffsetListener getListener() {
        return listener;
    }
}
