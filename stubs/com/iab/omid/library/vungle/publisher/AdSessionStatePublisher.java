// Stand-in for the Open Measurement publisher that ships only inside the Vungle SDK (not served by the
// registry): keeps the ad session's WebView and tells it when the session starts.
package com.iab.omid.library.vungle.publisher;

import android.webkit.WebView;

import com.bb.aa.adsession.AdSessionType;
import com.ads.core.verification.VerificationContext;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSessionStatePublisher {
    private WeakReference<WebView> webView = new WeakReference<>(null);

    /** Sets up the session; subclasses that need their own WebView create it here. */
    public void a() {
    }

    /** Attaches the WebView that the session reports to. */
    public void c(WebView view) {
        webView = new WeakReference<>(view);
    }

    /** Starts the session with no verification parameters. */
    public void e(AdSessionType type, VerificationContext context) {
        f(type, context, new JSONObject());
    }

    /** Starts the session: the attached WebView gets the session type and verification parameters. */
    public void f(AdSessionType type, VerificationContext context, JSONObject verificationParameters) {
        WebView view = webView.get();
        if (view == null) {
            return;
        }
        JSONObject session = new JSONObject();
        try {
            session.put("adSessionType", String.valueOf(type));
            session.put("verificationParameters", verificationParameters);
        } catch (JSONException e) {
            return;
        }
        view.evaluateJavascript("if (window.omidBridge) omidBridge.startSession(" + session + ")", null);
    }

    /** Finishes the session and lets go of its WebView. */
    public void i() {
        webView.clear();
    }
}
