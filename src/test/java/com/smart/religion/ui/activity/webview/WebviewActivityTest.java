/*
 * Opens WebviewActivity through IntentJumper, loading pages from a ContentServer rule, then drives
 * its JavaScript bridge and WebViewClient directly. The first test follows openURI into a second
 * screen. The second test checks that getHeaders puts the sign-in token into the loaded URL only
 * for the app's own host. It also checks that a link to another host produces an ACTION_VIEW
 * intent, while a link on the own host loads in place.
 */
package com.smart.religion.ui.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.UserPrefs;
import com.smart.religion.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web page screen as the Me tab opens it, and a page's call to open another page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebviewActivityTest {
    @Rule
    public ContentServer server = new ContentServer();

    /**
     * Builds the screen from a captured intent and idles the main looper so work posted during
     * setup has run before any check.
     */
    static WebviewActivity open(Intent intent) {
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    @Test
    public void aPageOpensAnotherPageThroughTheBridge() {
        // The rule provides a fresh server per test; its port forms the page host.
        String host = "http://127.0.0.1:" + server.server.getPort();
        // As the Me tab's terms entry starts it.
        IntentJumper.startWebActivity(RuntimeEnvironment.getApplication(), WebviewActivity.class, "Terms", host + "/terms.html");
        WebviewActivity web = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Terms", web.titleTv.getText().toString());
        assertEquals(host + "/terms.html", shadowOf(web.webView).getLastLoadedUrl());

        // The page's script calls CJMI.openURI(title, url).
        web.jsBridge.openURI("Help", host + "/help.html");
        // Idles so work the bridge call posted to the main thread runs before the next screen is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebviewActivity next = open(shadowOf(web).getNextStartedActivity());
        assertEquals("Help", next.titleTv.getText().toString());
        assertEquals(host + "/help.html", shadowOf(next.webView).getLastLoadedUrl());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheSignInTokenAndOtherSitesOpenInTheBrowser() {
        UserPrefs.setToken("token-1");
        String own = "http://127.0.0.1:" + server.server.getPort();
        // Same server under the name localhost: the pages match, but the host string differs, so
        // the screen treats it as another site.
        String other = "http://localhost:" + server.server.getPort();
        for (String host : new String[]{own, other}) {
            IntentJumper.startWebActivity(RuntimeEnvironment.getApplication(), WebviewActivity.class, "Page", host + "/terms.html");
            WebviewActivity web = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The page's script calls CJMI.getHeaders().
            web.jsBridge.getHeaders();
            shadowOf(Looper.getMainLooper()).idle();
            // True only in the first round, where the host is the app's own: the token must appear
            // in the loaded URL there and nowhere else.
            assertEquals(host.equals(own), shadowOf(web.webView).getLastLoadedUrl().contains("token-1"));
        }

        // A link on the app's page to another site goes to the browser, not into this screen.
        IntentJumper.startWebActivity(RuntimeEnvironment.getApplication(), WebviewActivity.class, "Terms", own + "/terms.html");
        WebviewActivity web = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A true result means the WebView does not load the link itself; the next lines show where
        // it went instead.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, other + "/help.html"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other + "/help.html", browser.getDataString());
        // The WebView still holds the page it was opened with.
        assertEquals(own + "/terms.html", shadowOf(web.webView).getLastLoadedUrl());
        // A link within the app's site stays in the screen.
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, own + "/help.html");
        // The own-site link loads in this WebView and starts no other screen.
        assertEquals(own + "/help.html", shadowOf(web.webView).getLastLoadedUrl());
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
