/*
 * Answers two storage questions: whether the app may still ask the user for write access to
 * external storage, and whether it already holds that access.
 */
package com.bb.aa.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bb.aa.core.AppPreferences;

public class PermissionHelper {
    /**
     * Returns true while the stored preference says the storage dialog was never presented. After
     * that it returns true only when the system reports that a rationale should be shown for write
     * storage.
     */
    public static boolean canWriteStorageActivity(Activity activity) {
        boolean res = false;
        AppPreferences prefs = AppPreferences.getInstance(activity);

        if (!prefs.hasPresentedStoragePermissionDialog()) {
            res = true;
        } else {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                res = true;
            }
        }

        return res;
    }


    public static boolean canWriteStorageContext(Context context) {
        // Runtime permissions only exist from Android 6.0 on.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Granted only when the check reports PERMISSION_GRANTED; any other result gives
            // false.
            return (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);
        }

        // Below Android 6.0 the storage permission is granted at install time, so the answer is
        // true.
        return true;
    }
}
