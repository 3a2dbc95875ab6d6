package com.app.core.permission;

/**
 * The answer for one requested permission.
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    /**
     * Denied, and the system would still show its dialog again (not denied for good).
     */
    public final boolean shouldShowRequestPermissionRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
