/*
 * A bottom-anchored dialog where the user types a name for a new custom tracker item. initView
 * positions it and calls bindViews, which hooks the close and save controls to onClick and makes a
 * tap on the root view close it. Save builds a TrackerItemData, stores it through TrackerManager,
 * passes it to the optional listener, then dismisses. Every exit path runs through the dismiss
 * override, which hides the keyboard first.
 */
package com.bb.aa.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.tracker.TrackerManager;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.KeyboardUtils;
import com.smart.religion.R;
import com.smart.religion.model.TrackerItemData;

public class CustomItemDialog extends BaseDialogFragment implements View.OnClickListener {
    public ImageView closeButton;
    public TextView confirmButton;
    public EditText nameInput;
    public OnItemAddedListener listener;

    private void onCloseClicked(View v) {
        dismiss();
    }

    public static CustomItemDialog newInstance() {
        return new CustomItemDialog();
    }

    @Override
    public void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        bindViews(rootView);
    }

    public final void bindViews(View view) {
        closeButton = view.findViewById(R.id.closeDialog);
        confirmButton = view.findViewById(R.id.saveTv);
        nameInput = view.findViewById(R.id.noteEditTxt);
        
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        view.findViewById(R.id.cl_root_view).setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tracker_add;
    }

    @Override
    public float getDimAmount() {
        return 1f;
    }

    @Override
    public int getThemeRes() {
        return R.style.CustomItemDialogTheme;
    }

    @Override
    public int getDialogHeight() {
        return -1;
    }

    public void setOnItemAddedListener(OnItemAddedListener listener) {
        this.listener = listener;
    }

    public interface OnItemAddedListener {
        void onItemAdded(TrackerItemData item);
    }


    @Override
    public void dismiss() {
        // Hiding the keyboard before super.dismiss closes the soft keyboard whichever control
        // closed the dialog.
        KeyboardUtils.hideKeyboard(nameInput, getLifecycleActivity());
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeDialog) {
            dismiss();
        }else if (v.getId() == R.id.saveTv){
            String itemName = nameInput.getText().toString();
            // An empty name stops here and leaves the dialog open, so nothing is stored or
            // reported.
            if (DeviceUtils.isEmptyOrNull(itemName)) {
                return;
            }

            TrackerItemData newItem = new TrackerItemData();
            newItem.setName(itemName);
            // The id is the current time in milliseconds, so two items created in the same
            // millisecond would share it.
            newItem.setId(System.currentTimeMillis());
            newItem.setSelected(false);
            newItem.setCustom(true);

            // The item is stored before the listener runs, so by the time the listener gets it, it
            // has already been added to TrackerManager.
            TrackerManager.addTrackerItem(newItem);
            if (listener != null) {
                listener.onItemAdded(newItem);
            }
            dismiss();
        }else if (v.getId() == R.id.deleteIv){
            dismiss();
        }

    }
}
