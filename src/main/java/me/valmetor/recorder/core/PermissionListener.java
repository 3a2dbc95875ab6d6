package me.valmetor.recorder.core;

/**
 * Told when a recording can't start because the RECORD_AUDIO permission is not granted.
 */
public interface PermissionListener {
    void needPermission();
}
