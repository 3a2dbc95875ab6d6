/*
 * Shows a bottom-sheet list of adjust items from CalculateStore and lets the user pick one.
 * onCreateDialog builds and styles the sheet, then bindViews wires up the list and the done
 * button. Taps only move selectedIndex and the adapter highlight, so nothing is stored until done
 * is pressed. On done, the item at selectedIndex is saved back to CalculateStore, an event is
 * logged, the optional listener is told, and the sheet closes.
 */
package com.bb.aa.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter2.AdjustsAdapter;
import com.bb.aa.listener.ItemClickListener;
import com.app.util.CalculateStore;
import com.bb.aa.util.EventLogKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.religion.R;
import com.smart.religion.model.AdjustsItem;

import java.util.ArrayList;

public class AdjustsPickerDialog extends BottomSheetDialogFragment {
    /**
     * Row index of the current choice. It starts from the stored adjust index and is replaced on
     * every row tap.
     */
    public int selectedIndex;
    public OnAdjustSelectedListener listener;

    public final void bindViews(View v) {
        selectedIndex = CalculateStore.getCurrentAdjustIndex();
        RecyclerView chartLayout = v.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chartLayout.setLayoutManager(layoutManager);
        AdjustsAdapter adjustsAdapter = new AdjustsAdapter();
        adjustsAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                adjustsAdapter.setSelectedPosition(position);
                selectedIndex = position;
            }
        });
        chartLayout.setAdapter(adjustsAdapter);
        ArrayList<AdjustsItem> items = CalculateStore.getAdjustsList();
        // The stored index is handed to the adapter before setNewData supplies the rows, so the
        // list opens on the saved choice.
        adjustsAdapter.setSelectedPosition(selectedIndex);
        adjustsAdapter.setNewData(items);
        ((TextView) v.findViewById(R.id.done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalculateStore.saveCurrentAdjust(adjustsAdapter.getItem(selectedIndex));
                // The logged type is one-based: selectedIndex + 1 is added before the string
                // concatenation, so index 2 logs "3".
                EventLogKt.logWithBlock(200012, bundle -> {bundle.putString("type", selectedIndex + 1 + "");});
                if (listener != null) {
                    listener.onSelected(adjustsAdapter.getItem(selectedIndex));
                }
                dismiss();
            }
        });
    }

    public void setListener(OnAdjustSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.dialog_change_high_latitude, null);
        dialog.setContentView(v);
        // Clearing the sheet container's background lets the inflated layout's own background
        // show, and dimAmount 0.65 darkens the window behind the sheet.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.65f;
        dialog.getWindow().setAttributes(params);
        bindViews(v);
        return dialog;
    }

    public interface OnAdjustSelectedListener {
        void onSelected(AdjustsItem adjustsItem);
    }
}
