/*
 * Dialog that lists four fixed original-text versions in a RecyclerView and has a save button.
 * initView builds the list and adapter and fills it. Saving reads the selected version from
 * AppPreferences, logs its id when there is one, dismisses, then notifies the optional listener.
 */
package com.garvalix.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.translation.OriginalVersionAdapter;
import com.bb.aa.util.EventTracker;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.OriginalVersionData;

import java.util.ArrayList;
import java.util.List;

public class OriginalVersionDialog extends BaseDialogFragment {


    public RecyclerView recyclerView;
    public OriginalVersionAdapter adapter;
    public OnVersionSavedListener listener;

    public static OriginalVersionDialog newInstance() {
        return new OriginalVersionDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_switch_original;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = rootView.findViewById(R.id.list_original_version);
        adapter = new OriginalVersionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before loadVersions so the list it fills is the one shown.
        recyclerView.setAdapter(adapter);
        adapter.setSelectionListener((data, position) -> {
            onVersionItemSelected(data, position);
        });
        // The save button's click goes to onSaveClicked.
        rootView.findViewById(R.id.txt_save).setOnClickListener(this::onSaveClicked);
        loadVersions();
    }

    public void setListener(OnVersionSavedListener listener) {
        this.listener = listener;
    }

    public final void loadVersions() {
        // Rows appear in the order added, kemenag, simple, uthmani, simple_clean, with ids 0, 2, 1
        // and 3, so an id is not a row position; for example the second row has id 2. Each row
        // gets a database name and two string resources.
        List<OriginalVersionData> versionList = new ArrayList<>();
        OriginalVersionData kemenagVersion = new OriginalVersionData();
        kemenagVersion.setId(0);
        kemenagVersion.setDbName("quran_kemenag");
        kemenagVersion.setName(getResources().getString(R.string.str_original_version));
        kemenagVersion.setTranslationName(getResources().getString(R.string.str_original_translation));
        versionList.add(kemenagVersion);

        OriginalVersionData simpleVersion = new OriginalVersionData();
        simpleVersion.setId(2);
        simpleVersion.setDbName("quran_simple");
        simpleVersion.setName(getResources().getString(R.string.str_original_version1));
        simpleVersion.setTranslationName(getResources().getString(R.string.str_original_translation1));
        versionList.add(simpleVersion);

        OriginalVersionData uthmaniVersion = new OriginalVersionData();
        uthmaniVersion.setId(1);
        uthmaniVersion.setDbName("quran_uthmani");
        uthmaniVersion.setName(getResources().getString(R.string.str_original_version2));
        uthmaniVersion.setTranslationName(getResources().getString(R.string.str_original_translation2));
        versionList.add(uthmaniVersion);


        OriginalVersionData simpleCleanVersion = new OriginalVersionData();
        simpleCleanVersion.setId(3);
        simpleCleanVersion.setDbName("quran_simple_clean");
        simpleCleanVersion.setName(getResources().getString(R.string.str_original_version3));
        simpleCleanVersion.setTranslationName(getResources().getString(R.string.str_original_translation3));
        versionList.add(simpleCleanVersion);


        adapter.setVersions(versionList);
    }

    private void onVersionItemSelected(OriginalVersionData data, int position) {
    }

    private void onSaveClicked(View view) {
        // The selection comes from AppPreferences, not from this dialog's adapter; when none is
        // stored no event is logged, but the dialog still closes and the listener is still called.
        OriginalVersionData data = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedOriginal();
        if (data != null) {
            Bundle b = new Bundle();
            b.putString("sequence", data.getId() + "");
            EventTracker.logEventWithParams(30085, b);
        }
        dismiss();
        // The listener runs after dismiss has been requested.
        if (listener != null) {
            listener.onSaved();
        }
    }

    /**
     * The callback carries no data; the chosen version is in AppPreferences as read in
     * onSaveClicked.
     */
    public interface OnVersionSavedListener {
        void onSaved();
    }
}
