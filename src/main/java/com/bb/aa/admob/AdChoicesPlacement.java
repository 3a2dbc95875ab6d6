package com.bb.aa.admob;

/**
 * Corner of a native ad that holds the AdChoices icon (AdMob's NativeAdOptions values).
 */
public final class AdChoicesPlacement {
    /** Top right, AdMob's own default. */
    public static final int DEFAULT = 1;
}
