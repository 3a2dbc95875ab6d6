/*
 * Bottom-sheet picker for juristics items, following the same flow as the other picker sheets.
 * onCreateDialog inflates and styles the sheet, and bindViews fills the list from CalculateStore
 * and tracks the tapped row in selectedIndex. Only the done button commits: it saves the chosen
 * item, logs an event, notifies the optional listener and closes. With an empty list the done
 * button does nothing and the sheet stays open.
 */
package com.bb.aa.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter2.JuristicsAdapter;
import com.bb.aa.listener.ItemClickListener;
import com.app.util.CalculateStore;
import com.bb.aa.util.EventLogKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.religion.R;
import com.smart.religion.model.JuristicsItem;

import java.util.ArrayList;

public class JuristicsPickerDialog extends BottomSheetDialogFragment {
    public int selectedIndex;
    /**
     * Optional; when it is unset, done still saves and closes.
     */
    public OnJuristicsSelectedListener listener;

    public final void bindViews(View v) {
        // Starts from the stored juristics index and is overwritten by row taps, so confirming
        // without a tap keeps the stored choice.
        selectedIndex = CalculateStore.getCurrentJuristicsIndex();
        RecyclerView chartLayout = v.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chartLayout.setLayoutManager(layoutManager);
        JuristicsAdapter juristicsAdapter = new JuristicsAdapter();
        juristicsAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                juristicsAdapter.setSelectedPosition(position);
                selectedIndex = position;
            }
        });
        chartLayout.setAdapter(juristicsAdapter);
        ArrayList<JuristicsItem> items = CalculateStore.getJuristicsList();
        juristicsAdapter.setSelectedPosition(selectedIndex);
        juristicsAdapter.setNewData(items);
        ((TextView) v.findViewById(R.id.done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item count check keeps getItem from being called on an empty list. When rows
                // exist, a selectedIndex of -1 falls back to the first row, index 0.
                if (juristicsAdapter != null && juristicsAdapter.getItemCount() != 0) {
                    if (selectedIndex == -1) {
                        selectedIndex = 0;
                    }
                    CalculateStore.saveCurrentJuristics(juristicsAdapter.getItem(selectedIndex));
                    // The type value is one-based after the fallback: index -1 becomes 0 and logs
                    // "1".
                    EventLogKt.logWithBlock(200010, bundle -> {bundle.putString("type", selectedIndex + 1 + "");});
                    if (listener != null) {
                        listener.onSelected(juristicsAdapter.getItem(selectedIndex));
                    }
                    dismiss();
                }
            }
        });
    }

    public void setListener(OnJuristicsSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.dialog_change_asr_calculate_method, null);
        dialog.setContentView(v);
        // The Material sheet container is made transparent so only the inflated layout's
        // background shows, and the window behind is dimmed to 0.65.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.65f;
        dialog.getWindow().setAttributes(params);
        bindViews(v);
        return dialog;
    }

    public interface OnJuristicsSelectedListener {
        void onSelected(JuristicsItem juristicsItem);
    }
}
