/*
 * Callback through which an offer-wall load reports a result or a failure.
 */
package com.bb.aa.offerwall;

public interface OfferWallListener {

    void onResult(boolean isLoadedOnly);
    void onFailure();
}
