/*
 * Runs an ad session in a WebView that it creates itself. The overridden a() calls the superclass
 * and then startSession, which builds the view, passes it to c(), injects content and scripts, and
 * stamps the start time. The overridden i() later schedules that view's destruction and clears the
 * field. e() copies a context's resource map into a JSON object for f().
 */
package com.ads.adsession;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.WebView;

import com.ads.core.tracking.AdSessionTracker;
import com.ads.core.tracking.SessionContextProvider;
import com.ads.core.common.JsonHelper;
import com.bb.aa.adutil.TimeUtils;
import com.bb.aa.adsession.AdSessionType;
import com.ads.core.verification.VerificationContext;
import com.ads.core.verification.VerificationResource;
import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AdWebSession extends AdSessionStatePublisher {
    /**
     * Keyed by vendor key; startSession injects each entry's URL as a script under that key.
     */
    public Map<String, VerificationResource> verificationResources;
    public final String contentId;
    public WebView webView;
    /**
     * Set from TimeUtils.nanoTime() at the end of startSession and null before that; i() uses it
     * to size the destroy delay.
     */
    public Long lastStartTime;

    public AdWebSession(Map<String, VerificationResource> resourceMap, String contentId) {
        lastStartTime = null;
        this.verificationResources = resourceMap;
        this.contentId = contentId;
    }

    @Override
    public void a() {
        super.a();
        this.startSession();
    }

    @Override
    public void e(final AdSessionType adSessionType, VerificationContext context) {
        JSONObject contextJson = new JSONObject();

        // Reads the context's map, not the verificationResources field, and stores each entry
        // under its own key.
        Map<String, VerificationResource> adPodInfoMap = context.getResourceMap();
        Iterator iterator = adPodInfoMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            VerificationResource adPodInfo = adPodInfoMap.get(key);
            JsonHelper.put(contextJson, key, adPodInfo);
        }
        this.f(adSessionType, context, contextJson);
    }

    @Override
    public void i() {
        super.i();
        // Taken before the field is cleared below, so the delayed task still destroys this view
        // after webView is null.
        final WebView expiredView = getWebView(this);
        long finishDelay = 2000L;
        // Delay is 4000 ms minus the time since start, floored at 2000 ms. Started 1500 ms ago
        // gives 2500; started 3000 ms ago gives 2000; no start time gives 2000.
        if (lastStartTime != null) {
            long timeSinceStart = TimeUnit.MILLISECONDS.convert(TimeUtils.nanoTime() - lastStartTime, TimeUnit.NANOSECONDS);
            finishDelay = Math.max(4000 - timeSinceStart, 2000L);
        }

        // new Handler() binds to the calling thread's Looper, so i() must run on a thread that has
        // one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                expiredView.destroy();
            }
        }, finishDelay);
        webView = null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void startSession() {
        webView = new WebView(SessionContextProvider.getInstance().getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        this.c(webView);
        AdSessionTracker.getInstance().injectContent(webView, contentId);
        Iterator iterator = verificationResources.keySet().iterator();
        while (iterator.hasNext()) {
            String vendorKey = (String) iterator.next();
            VerificationResource verificationResource = verificationResources.get(vendorKey);
            String url = verificationResource.getUrl().toExternalForm();
            AdSessionTracker.getInstance().injectScriptUrl(webView, url, vendorKey);
        }
        // Stamped only after every script has been injected.
        lastStartTime = TimeUtils.nanoTime();
    }

    public static WebView getWebView(AdWebSession adWebSession) {
        return adWebSession.webView;
    }
}
