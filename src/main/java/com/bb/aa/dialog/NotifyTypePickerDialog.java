/*
 * Lets the user choose one of the summer-time options from a bottom sheet and keeps that choice in
 * CalculateStore. bindViews builds one row per entry of the title array, and the done button
 * stores the row index, logs it and closes the sheet. selectedValue keeps the index read at open
 * time while selectedIndex follows the taps. Comparing the two decides whether the listener is
 * called.
 */
package com.bb.aa.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.action.PrayerConstants;
import com.bb.aa.adapter2.PreTimeAdapter;
import com.bb.aa.listener.ItemClickListener;
import com.app.util.CalculateStore;
import com.bb.aa.util.EventLogKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.religion.R;
import com.smart.religion.model.ChangeNotificationPreTimeIten;

import java.util.ArrayList;

/**
 * Bottom sheet listing the summerTimeTitleResIds entries. The chosen row index is stored through
 * CalculateStore.saveSummerTimeIndex.
 */
public class NotifyTypePickerDialog extends BottomSheetDialogFragment {
    public int selectedIndex;
    /**
     * Index stored when the sheet opened. Taps do not change it, and it serves as the baseline for
     * detecting a change on done.
     */
    public int selectedValue;
    public OnNotifyTypeSelectedListener listener;

    public final void bindViews(View v) {
        selectedValue = CalculateStore.getSummerTimeIndex();
        // start from the stored choice so confirming without a tap keeps it
        selectedIndex = selectedValue;
        RecyclerView chartLayout = v.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chartLayout.setLayoutManager(layoutManager);
        PreTimeAdapter preTimeAdapter = new PreTimeAdapter();
        preTimeAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                preTimeAdapter.setSelectedPosition(position);
                selectedIndex = position;
            }
        });
        chartLayout.setAdapter(preTimeAdapter);
        // Rows carry only the title value; the row position, not the value, is what gets stored.
        ArrayList<ChangeNotificationPreTimeIten> items = new ArrayList<>();
        for (int i = 0; i < PrayerConstants.summerTimeTitleResIds.length; i++) {
            ChangeNotificationPreTimeIten iten = new ChangeNotificationPreTimeIten();
            iten.name = PrayerConstants.summerTimeTitleResIds[i];
            items.add(iten);
        }
        // The highlight starts on the stored index, matching the seeded selectedIndex.
        preTimeAdapter.setSelectedPosition(selectedValue);
        preTimeAdapter.setNewData(items);
        ((TextView) v.findViewById(R.id.done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is saved on every done press, even when it equals the stored one.
                CalculateStore.saveSummerTimeIndex(selectedIndex);
                EventLogKt.logWithBlock(200014, bundle -> {bundle.putString("type", selectedIndex + 1 + "");});
                // The listener fires only when the choice changed. Opening on index 1 and
                // confirming index 1 saves but notifies nobody, while picking index 3 passes row
                // 3's name value.
                if (selectedValue - selectedIndex != 0) {
                    if (listener != null) {
                        listener.onSelected(preTimeAdapter.getItem(selectedIndex).name);
                    }
                }
                dismiss();
            }
        });
    }

    public void setListener(OnNotifyTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.dialog_change_summer_time, null);
        dialog.setContentView(v);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.65f;
        dialog.getWindow().setAttributes(params);
        bindViews(v);
        return dialog;
    }

    public interface OnNotifyTypeSelectedListener {
        /**
         * Receives the name field of the chosen row, which holds the entry from
         * summerTimeTitleResIds, not the row index.
         */
        void onSelected(int name);
    }
}
