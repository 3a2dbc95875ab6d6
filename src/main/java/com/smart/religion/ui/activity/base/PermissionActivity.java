package com.smart.religion.ui.activity.base;

import android.Manifest;

import com.app.core.permission.PermissionChecker;
import com.app.core.permission.PermissionResult;
import com.evtator.common.base.view.activity.BaseActivity;

/**
 * Base for screens that need microphone access. Subclasses override the two hooks to react to
 * request results.
 */
public abstract class PermissionActivity extends BaseActivity {

    /**
     * Built at field initialisation, so it exists before any lifecycle callback runs.
     */
    public final PermissionChecker permissionHelper = new PermissionChecker(this);

    /**
     * Only results for RECORD_AUDIO reach a hook, and results for other permissions are dropped.
     * Both denial branches, with or without rationale, end in onRecordAudioDenied.
     */
    private void handlePermissionResult(PermissionResult permissionResult) throws Throwable {
        // Handle the permission result
        if (permissionResult.granted) {
            // Permission is granted
            if (permissionResult.name.equals(Manifest.permission.RECORD_AUDIO)) {
                onRecordAudioPermanentlyDenied();
            }
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            // Permission is denied
            if (permissionResult.name.equals(Manifest.permission.RECORD_AUDIO)) {
                // Handle denied microphone permission
                onRecordAudioDenied();
            }
        } else {
            // Permission is permanently denied
            if (permissionResult.name.equals(Manifest.permission.RECORD_AUDIO)) {
                // Handle permanently denied microphone permission
                onRecordAudioDenied();
            }
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }


    /**
     * Checks if the RECORD_AUDIO permission is granted.
     *
     * @return true if the permission is granted, false otherwise
     */
    public boolean hasRecordAudioPermission() {
        return permissionHelper.isGranted(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Requests the RECORD_AUDIO permission.
     */
    public void requestRecordAudioPermission() {
        // Each call starts a new request, and every result is routed to handlePermissionResult.
        permissionHelper
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(this::handlePermissionResult);
    }

    /**
     * Called when the RECORD_AUDIO permission is granted.
     */
    public void onRecordAudioPermanentlyDenied() {
    }

    /**
     * Called when the RECORD_AUDIO permission is denied by the user.
     * The app can override this method to display any message or
     * perform any other task when the user denies the permission.
     */
    public void onRecordAudioDenied() {
    }

}
