/*
 * Shows a confirmation dialog with a close view and an action view, and logs one event when its
 * view is set up and another when the action is taken. The action hands result 0 with null data to
 * the callback field inherited from the base class, if it is set, and then dismisses. The close
 * view only dismisses. The lifecycle overrides just call through to the base class.
 */
package com.bb.aa.dialog2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.util.EventLogKt;
import com.smart.religion.R;

public class ConfirmDialog extends BaseDialogFragment {

    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wi;
    }

    @Override
    public void initView() {
        super.initView();
        ((ImageView) rootView.findViewById(R.id.ah)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.ap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both getters return the same callback field, so this null check covers the
                // call below.
                if (getListener() != null) {
                    getActionListener().onResult(0, null);
                }
                // Logged after the callback, whether or not a callback was set.
                EventLogKt.logEvent(200027);
                dismiss();
            }
        });
        // Logged each time initView runs, before any click.
        EventLogKt.logEvent(200026);
    }

    private ConfirmDialog.AdCallback getListener() {
        return callback;
    }

    private ConfirmDialog.AdCallback getActionListener() {
        return callback;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
