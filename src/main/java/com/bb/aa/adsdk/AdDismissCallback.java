package com.bb.aa.adsdk;

/**
 * Told when a shown full-screen ad goes away; status 3 means it was displayed.
 */
public interface AdDismissCallback {
    void onDismiss(int status);
}
