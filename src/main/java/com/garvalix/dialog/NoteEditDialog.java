/*
 * A Material bottom-sheet form of the verse note editor. onCreateDialog inflates the same
 * dialog_note_add layout, clears the sheet background, sets a peek height of half the screen and
 * adds a keyboard listener, and then bindViews fills in the title and the stored note.
 * adjustPaddingForKeyboard pads the edit layout by the height hidden below the visible frame on
 * each layout pass, which lifts the input above the soft keyboard. Save and delete go to a
 * NoteListener, and dismiss hides the keyboard first.
 */
package com.garvalix.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bb.aa.cache.DisplayStateRepository;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.KeyboardUtils;
import com.bb.aa.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;

public class NoteEditDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public TextView titleTv;
    public TextView saveTv;
    public EditText noteEdit;
    public ImageView deleteIv;
    public ImageView closeIv;
    public NoteListener listener;
    public BottomSheetBehavior behavior;
    public RelativeLayout editLayout;

    /**
     * Reruns the padding calculation on every global layout pass of layoutContainer, including the
     * passes caused by the keyboard opening or closing.
     */
    public void listenKeyboard(View layoutContainer, View decorView) {
        layoutContainer.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                adjustPaddingForKeyboard(decorView)
        );
    }

    /**
     * The visible frame's bottom is where the keyboard or other system UI begins, so root height
     * minus r.bottom is the covered height. For example, a root height of 2400 with r.bottom at
     * 1500 gives 900 px of bottom padding; with the keyboard closed and r.bottom at 2400, the
     * padding is 0.
     */
    private void adjustPaddingForKeyboard(View decorView) {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = decorView.getRootView().getHeight();
        int mainInvisibleHeight = screenHeight - r.bottom;
        LogUtils.log("mainInvisibleHeight : " + mainInvisibleHeight);
        editLayout.setPadding(0, 0, 0, mainInvisibleHeight);
    }

    /**
     * Unlike NoteAddDialog, this applies no night-mode colours and adds no tap-to-close on the
     * root. It also captures editLayout, which adjustPaddingForKeyboard writes to.
     */
    public final void bindViews(View view) {
        closeIv = view.findViewById(R.id.closeDialog);
        titleTv = view.findViewById(R.id.title);
        saveTv = view.findViewById(R.id.saveTv);
        noteEdit = view.findViewById(R.id.noteEditTxt);
        deleteIv = view.findViewById(R.id.deleteIv);
        editLayout = view.findViewById(R.id.rl_edit_layout);
        closeIv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        deleteIv.setOnClickListener(this);
        QuranAyahInfo quranAyahInfo = (QuranAyahInfo) getArguments().getSerializable("QuranAyahInfo");
        String qName = (String) getArguments().getSerializable("suraName");
        titleTv.setText(qName + " " + quranAyahInfo.sura + ":" + quranAyahInfo.ayah);
        //初始赋值
        QuranDisplayStateData state = DisplayStateRepository.getDisplayState(quranAyahInfo.sura, quranAyahInfo.ayah);
        String note = "";
        if (state != null) {
            note = state.getNote();
        }
        noteEdit.setText(note);
        boolean isNightMode = AppPreferences.getInstance(BaseApp.getInstance()).isNightMode();
    }

    public void setListener(NoteListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the keyboard for noteEdit before closing; the close icon, save and delete all close
     * the sheet through here.
     */
    public void dismiss() {
        KeyboardUtils.hideKeyboard(noteEdit, this.getActivity());
        super.dismiss();
    }

    /**
     * Follows the same rules as NoteAddDialog. Empty text keeps the sheet open. A non-empty note
     * goes to the listener and is logged as event 30065 before closing. Delete closes
     * unconditionally.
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

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Asks the window to pan rather than resize when the keyboard opens; the padding set in
        // adjustPaddingForKeyboard moves the editor itself.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View contentView = View.inflate(getContext(), R.layout.dialog_note_add, null);
        dialog.setContentView(contentView);
        View rootView = dialog.findViewById(R.id.cl_root_view);
        // design_bottom_sheet is the Material container that holds contentView. Its background is
        // cleared so that only the inflated layout's own background shows.
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // The collapsed sheet shows half the screen height, for example 1000 px on a 2000 px
        // display; the int cast truncates any fraction.
        int peekHeight = (int) (DisplayUtils.getScreenHeight() * 0.5);
        behavior.setPeekHeight(peekHeight);

        // The listener is attached before bindViews sets editLayout. It only fires on a later
        // layout pass, after this method returns.
        listenKeyboard(bottomSheet, rootView);
        bindViews(contentView);

        return dialog;
    }

    /**
     * Shared by both note dialogs: onNoteSaved only ever receives non-empty text, and
     * onNoteDeleted carries no argument.
     */
    public interface NoteListener {
        void onNoteSaved(String value);

        void onNoteDeleted();
    }
}
