/*
 * Wraps a WebView supplied by the caller, turns JavaScript on if it is off, and passes the view to
 * c(); a null view skips the settings step but is still passed.
 */
package com.ads.adsession;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

public class WebViewAdSession extends AdSessionStatePublisher {

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewAdSession(final WebView webView) {
        if (webView != null) {
            if (!webView.getSettings().getJavaScriptEnabled()) {
                webView.getSettings().setJavaScriptEnabled(true);
            }
        }
        this.c(webView);
    }
}
