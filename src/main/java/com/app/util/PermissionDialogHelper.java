/*
 * Shows a confirm/cancel message dialog with the permission settings tip; confirming opens the
 * app's system settings page through OSUtils, and cancelling does nothing.
 */
package com.app.util;

import androidx.fragment.app.FragmentActivity;

import com.bb.aa.dialog2.ConfirmListener;
import com.bb.aa.dialog2.MessageDialog;
import androidx.fragment.app.FragmentManager;
import com.evtator.common.utils.OSUtils;
import com.smart.religion.R;

public class PermissionDialogHelper {

    public static void showOsSettingsDialog(FragmentActivity activity,
                                            FragmentManager fragmentManager){
        // The text is read from the activity's resources when this is called, so the activity must
        // still be attached at that point.
        MessageDialog dialog = MessageDialog.newInstanceWithShowTitle("",
                activity.getResources().getString(R.string.permission_setting_tip),
                activity.getString(R.string.confirm), activity.getString(R.string.cancel),false);

        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                OSUtils.openAppSettings(activity);
            }

            @Override
            public void onCancel() {

            }
        });
        // The fragment manager goes to showDialog, not to the listener.
        dialog.showDialog(fragmentManager);
    }

}
