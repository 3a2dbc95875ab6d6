package com.ads.core.tracking;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Runs an ad session's scripts in its WebView: the session content itself, and each verification
 * script, added to the page as a script element tagged with its vendor key.
 */
public final class AdSessionTracker {

    private static final AdSessionTracker INSTANCE = new AdSessionTracker();

    public static AdSessionTracker getInstance() {
        return INSTANCE;
    }

    public void injectContent(WebView webView, String content) {
        if (webView != null && !TextUtils.isEmpty(content)) {
            webView.loadUrl("javascript: " + content);
        }
    }

    public void injectScriptUrl(WebView webView, String url, String vendorKey) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        String js = "var s=document.createElement('script');s.type='text/javascript';s.src='" + url
                + "';s.setAttribute('data-injection-id','" + vendorKey + "');document.body.appendChild(s);";
        webView.loadUrl("javascript: " + js);
    }
}
