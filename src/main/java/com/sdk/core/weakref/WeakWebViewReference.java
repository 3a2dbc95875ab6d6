/*
 * Holds a WebView weakly, so this reference does not keep the WebView from being garbage
 * collected.
 */
package com.sdk.core.weakref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WeakWebViewReference extends WeakReference<WebView> {

    public WeakWebViewReference(WebView referent) {
        super(referent);
    }
}
