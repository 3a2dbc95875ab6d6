/*
 * A bottom-anchored dialog for writing a note on one verse. newInstance packs the verse and the
 * sura name into the arguments. initView calls bindViews, which builds the title, themes the views
 * for night or day mode and preloads any stored note from DisplayStateRepository. Save and delete
 * go to a NoteEditDialog.NoteListener set through setListener. Every close goes through the
 * overridden dismiss, so the soft keyboard is hidden first.
 */
package com.garvalix.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.cache.DisplayStateRepository;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.KeyboardUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;

/**
 * Uses NoteEditDialog's NoteListener type, so the same callback can drive either note dialog.
 */
public class NoteAddDialog extends BaseDialogFragment implements View.OnClickListener {
    public ImageView closeIv;
    public TextView titleTv;
    public TextView saveTv;
    public EditText noteEdit;
    public ImageView deleteIv;
    public NoteEditDialog.NoteListener listener;

    /**
     * Bound to the root layout in bindViews, so a tap on a part of the root that no child handles
     * closes the dialog without saving.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * bindViews reads both keys back and dereferences the verse, so instances need to be created
     * here rather than with the bare constructor.
     */
    public static NoteAddDialog newInstance(QuranAyahInfo quranAyahInfo, String quranName) {
        Bundle args = new Bundle();
        args.putSerializable("QuranAyahInfo", quranAyahInfo);
        args.putString("suraName", quranName);
        NoteAddDialog fragment = new NoteAddDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_note_add;
    }

    @Override
    public void initView() {
        super.initView();
        // Anchors the panel to the bottom edge of the window, and getDialogHeight asks for full
        // height.
        setGravity(Gravity.BOTTOM);
        bindViews(rootView);
    }

    @Override
    public int getThemeRes() {
        return R.style.BottomSlideAnimation;
    }

    public final void bindViews(View view) {
        closeIv = view.findViewById(R.id.closeDialog);
        titleTv = view.findViewById(R.id.title);
        saveTv = view.findViewById(R.id.saveTv);
        noteEdit = view.findViewById(R.id.noteEditTxt);
        deleteIv = view.findViewById(R.id.deleteIv);
        closeIv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        deleteIv.setOnClickListener(this);
        view.findViewById(R.id.cl_root_view).setOnClickListener(this::onCloseClick);
        // One night-mode flag drives every colour and background choice below. Night uses the
        // darker drawables with color_7c7c7c text and hint; day uses light_black text and a
        // color_cccccc hint.
        boolean isNight = AppPreferences.getInstance(BaseApp.getInstance()).isNightMode();
        view.findViewById(R.id.view_edit_layout).setBackgroundResource(isNight ?
                R.drawable.bg_bottom_sheet_dialog_night :
                R.drawable.bg_bottom_sheet_dialog);
        closeIv.setColorFilter(ColorUtils.getColor(BaseApp.getInstance(), isNight ?
                R.color.color_7c7c7c : R.color.light_black));
        RelativeLayout mEditLayout = view.findViewById(R.id.rl_edit_layout);
        noteEdit.setBackgroundResource(isNight ?
                R.drawable.bg_scroll_edit_night :
                R.drawable.bg_scroll_edit);
        noteEdit.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), isNight ?
                R.color.color_7c7c7c : R.color.light_black));
        titleTv.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), isNight ?
                R.color.color_7c7c7c : R.color.light_black));
        noteEdit.setHintTextColor(ColorUtils.getColor(BaseApp.getInstance(), isNight ?
                R.color.color_7c7c7c : R.color.color_cccccc));
        // The title is built as name, space, sura:ayah. For example, the name "Al-Fatiha" with
        // sura 1 and ayah 7 gives "Al-Fatiha 1:7".
        QuranAyahInfo quranAyahInfo = (QuranAyahInfo) getArguments().getSerializable("QuranAyahInfo");
        String qName = (String) getArguments().getSerializable("suraName");
        titleTv.setText(qName + " " + quranAyahInfo.sura + ":" + quranAyahInfo.ayah);
        //初始赋值
        QuranDisplayStateData state = DisplayStateRepository.getDisplayState(quranAyahInfo.sura, quranAyahInfo.ayah);
        // Starts empty, so a verse with no stored display state opens with a blank field; when
        // state exists, its note is shown as is.
        String note = "";
        if (state != null) {
            note = state.getNote();
        }
        noteEdit.setText(note);
        boolean isNightMode = AppPreferences.getInstance(this.getLifecycleActivity()).isNightMode();
    }


    public void setListener(NoteEditDialog.NoteListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the keyboard for noteEdit before the fragment closes. The close icon, save, delete and
     * the root-tap handler all route through here.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideKeyboard(noteEdit, this.getLifecycleActivity());
        super.dismiss();
    }

    /**
     * Save ignores empty or null text and keeps the dialog open, so clearing the field and
     * pressing save does nothing. A non-empty value goes to the listener first, is then logged as
     * event 30065 with the text under "txt", and the dialog closes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeDialog) {
            dismiss();
        } else if (v.getId() == R.id.saveTv) {
            String value = noteEdit.getText().toString();
            if (DeviceUtils.isEmptyOrNull(value)) {
                return;
            }
            if (listener != null) {
                listener.onNoteSaved(value);
            }
            Bundle bundle = new Bundle();
            bundle.putString("txt", value);
            EventTracker.logEventWithParams(30065, bundle);
            dismiss();
        } else if (v.getId() == R.id.deleteIv) {
            if (listener != null) {
                listener.onNoteDeleted();
            }
            dismiss();
        }
    }

    /**
     * Full-height window; combined with the bottom gravity set in initView.
     */
    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Dims the content behind the dialog completely.
     */
    @Override
    public float getDimAmount() {
        return 1.0f;
    }
}
