/*
 * Bottom-sheet picker for the duration of a stored sound setting. onCreateDialog loads the setting
 * named by the "data" argument and finds the row whose duration equals its preTime, and bindViews
 * then lists one row per sound name with its duration. Taps move selectedIndex only. Done writes
 * the chosen duration into the loaded setting, saves it through SoundSettingHelper, notifies the
 * optional listener with name and duration, logs the duration and closes. The setting object is
 * shared between the two methods, so onCreateDialog must run first.
 */
package com.bb.aa.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter2.PreTimeAdapter;
import com.bb.aa.listener.ItemClickListener;
import com.app.util.SoundSettingHelper;
import com.bb.aa.util.EventLogKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.religion.R;
import com.smart.religion.model.ChangeNotificationPreTimeIten;
import com.smart.religion.model.SoundSettingItem;

import java.util.ArrayList;

public class SoundPickerDialog extends BottomSheetDialogFragment {
    public int selectedIndex;
    public OnSoundSelectedListener listener;
    /**
     * Loaded in onCreateDialog from the "data" argument and changed in place by the done button
     * before saving.
     */
    public SoundSettingItem selectedSound;


    public final void bindViews(View v) {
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
        ArrayList<ChangeNotificationPreTimeIten> items = new ArrayList<>();
        // soundNameResIds and soundDurations are parallel arrays: row i pairs name i with value i.
        // soundDurations must be at least as long as soundNameResIds.
        for (int i = 0; i < SoundSettingHelper.soundNameResIds.length; i++) {
            ChangeNotificationPreTimeIten iten = new ChangeNotificationPreTimeIten();
            iten.name = SoundSettingHelper.soundNameResIds[i];
            iten.time = SoundSettingHelper.soundDurations[i];
            items.add(iten);
        }
        preTimeAdapter.setSelectedPosition(selectedIndex);
        preTimeAdapter.setNewData(items);
        ((TextView) v.findViewById(R.id.done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only preTime is changed; the other fields of the loaded setting are saved back
                // as they were loaded.
                selectedSound.preTime = preTimeAdapter.getItem(selectedIndex).time;
                SoundSettingHelper.saveSoundSetting(selectedSound);
                if (listener != null) {
                    listener.onSelected(preTimeAdapter.getItem(selectedIndex).name, preTimeAdapter.getItem(selectedIndex).time);
                }
                EventLogKt.logWithBlock(10023, bundle -> {bundle.putString("time", preTimeAdapter.getItem(selectedIndex).time + "");});
                dismiss();
            }
        });
    }

    public void setListener(OnSoundSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the fragment dismisses itself and returns no dialog, and bindViews
        // never runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String ret = bundle.getString("data");
            selectedSound = SoundSettingHelper.loadSoundSetting(getContext(), ret);
            int selecetedTime = selectedSound.preTime;
            // The loop does not break, so the last matching duration wins: with durations 0, 5, 10
            // and preTime 10 the index becomes 2. With no match, selectedIndex keeps its earlier
            // value, which is 0 on a fresh instance.
            for (int i = 0; i < SoundSettingHelper.soundDurations.length; i++) {
                if (selecetedTime - SoundSettingHelper.soundDurations[i] == 0) {
                    selectedIndex = i;
                }
            }
        }else {
            dismiss();
            return null;
        }
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View v = View.inflate(getContext(), R.layout.dialog_change_notification_pre_time, null);
        dialog.setContentView(v);
        // The sheet container is made transparent and the backdrop dimmed to 0.65, as in the other
        // picker sheets.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.65f;
        dialog.getWindow().setAttributes(params);
        bindViews(v);
        return dialog;
    }

    public interface OnSoundSelectedListener {
        void onSelected(int name, int time);
    }
}
