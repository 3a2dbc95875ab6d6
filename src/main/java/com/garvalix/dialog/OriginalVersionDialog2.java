/*
 * A bottom sheet for choosing which Quran text database to show and for switching tajweed rules on
 * or off. onCreateDialog binds the views, attaches an OriginalVersionAdapter and seeds the toggle
 * from AppPreferences. It then fills the adapter with four fixed entries through loadVersions and
 * colours the views through applyNightMode. Row taps and toggle changes are reported through
 * VersionListener, and the back arrow through BackListener. None of these handlers dismisses the
 * sheet.
 */
package com.garvalix.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.core.AppPreferences;
import com.bb.aa.translation.OriginalVersionAdapter;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.util.EventTracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtator.common.widget.AppToggleButton;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.OriginalVersionData;

import java.util.ArrayList;
import java.util.List;

public class OriginalVersionDialog2 extends BottomSheetDialogFragment {
    public ImageView backIv;
    public RecyclerView versionList;
    public View rootView;
    public OriginalVersionAdapter versionAdapter;
    public BackListener backListener;
    public VersionListener versionListener;
    public TextView titleTv;
    public TextView ruleTv;
    public AppToggleButton appToggle;

    /**
     * Only forwards the tap; with no BackListener set, the back arrow does nothing.
     */
    private void onBackClick(View view) {
        if (backListener != null) {
            backListener.onBack();
        }
    }

    /**
     * onVersionChanged takes no argument, so the chosen entry is not passed on from here. The
     * event logs the 1-based row position: tapping the first row sends name "1". This is not the
     * entry's id, since the list order is ids 0, 2, 1, 3.
     */
    private void onVersionItemClick(OriginalVersionData data, int pos) {
        if (versionListener != null) {
            versionListener.onVersionChanged();
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", String.valueOf(pos + 1));
        EventTracker.logEventWithParams(30045, bundle);
    }

    /**
     * Saves the flag before notifying, so anything the listener reads from AppPreferences already
     * has the new value. The full adapter refresh then rebinds every row.
     */
    private void onToggleChanged(AppToggleButton button, boolean isChecked) {
        AppPreferences.setTajweedEnabled(isChecked);
        if (versionListener != null) {
            versionListener.onRuleChanged();
        }
        versionAdapter.notifyDataSetChanged();
    }

    public void setBackListener(BackListener listener) {
        this.backListener = listener;
    }

    public void setVersionListener(VersionListener listener) {
        this.versionListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.layout_switch_original);
        backIv = dialog.findViewById(R.id.img_back);
        versionList = dialog.findViewById(R.id.list_original_version);
        titleTv = dialog.findViewById(R.id.txt_title);
        ruleTv = dialog.findViewById(R.id.txt_pron_rule);
        // This is the Material sheet container, not the inflated layout; applyNightMode paints its
        // background.
        rootView = dialog.findViewById(R.id.design_bottom_sheet);
        backIv.setOnClickListener(this::onBackClick);
        appToggle = dialog.findViewById(R.id.btn_app_toggle);
        versionAdapter = new OriginalVersionAdapter();
        versionList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        versionList.setAdapter(versionAdapter);
        versionAdapter.setSelectionListener(this::onVersionItemClick);
        // The checked state is seeded before the change listener is attached, so seeding does not
        // write the preference back or fire onRuleChanged.
        appToggle.setChecked(AppPreferences.isTajweedEnabled());
        appToggle.setOnCheckedChangeListener(this::onToggleChanged);
        // Runs last because the adapter and its selection listener must exist before data arrives,
        // and applyNightMode needs the views bound above.
        loadVersions();
        applyNightMode();
        return dialog;
    }

    /**
     * Builds the fixed list in display order: ids 0, 2, 1, 3, each with its database name and
     * labels from string resources. getResources needs the fragment to be attached, which holds
     * during onCreateDialog.
     */
    public final void loadVersions() {
        List<OriginalVersionData> list = new ArrayList<>();
        OriginalVersionData data = new OriginalVersionData();
        data.setId(0);
        data.setDbName("quran_kemenag");
        data.setName(getResources().getString(R.string.str_original_version));
        data.setTranslationName(getResources().getString(R.string.str_original_translation));
        list.add(data);
        data = new OriginalVersionData();
        data.setId(2);
        data.setDbName("quran_simple");
        data.setName(getResources().getString(R.string.str_original_version1));
        data.setTranslationName(getResources().getString(R.string.str_original_translation1));
        list.add(data);
        data = new OriginalVersionData();
        data.setId(1);
        data.setDbName("quran_uthmani");
        data.setName(getResources().getString(R.string.str_original_version2));
        data.setTranslationName(getResources().getString(R.string.str_original_translation2));
        list.add(data);
        data = new OriginalVersionData();
        data.setId(3);
        data.setDbName("quran_simple_clean");
        data.setName(getResources().getString(R.string.str_original_version3));
        data.setTranslationName(getResources().getString(R.string.str_original_translation3));
        list.add(data);
        versionAdapter.setVersions(list);
    }

    /**
     * Returns without colouring when detached. Night mode uses light_gray for the arrow and title
     * and color_7c7c7c for the rule text; day mode uses light_black for all three.
     */
    public final void applyNightMode() {
        if (getContext() == null) {
            return;
        }
        boolean isNightMode = AppPreferences.getInstance(this.getContext()).isNightMode();
        backIv.setColorFilter(ColorUtils.getColor(this.getContext(), isNightMode ? R.color.light_gray : R.color.light_black));
        titleTv.setTextColor(ColorUtils.getColor(this.getContext(), isNightMode ? R.color.light_gray : R.color.light_black));
        ruleTv.setTextColor(ColorUtils.getColor(this.getContext(), isNightMode ? R.color.color_7c7c7c : R.color.light_black));
        rootView.setBackgroundResource(isNightMode ? R.drawable.common_bg_bottom_sheet_dialog_night :
                R.drawable.common_bg_bottom_sheet_dialog);
    }

    public interface BackListener {
        void onBack();
    }

    /**
     * onVersionChanged fires on a row tap; onRuleChanged fires on a toggle change, after the
     * preference is saved.
     */
    public interface VersionListener {
        void onVersionChanged();

        void onRuleChanged();
    }
}
