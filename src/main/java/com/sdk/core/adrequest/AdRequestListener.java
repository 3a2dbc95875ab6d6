/*
 * Callback for the three outcomes of an ad request.
 */
package com.sdk.core.adrequest;

public interface AdRequestListener<T> {
    void onError(int errorCode,  String message);

    void onTimeout();

    void onSuccess(T adBase);
}
