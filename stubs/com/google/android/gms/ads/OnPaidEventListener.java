// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener: told of the revenue an ad earns.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
