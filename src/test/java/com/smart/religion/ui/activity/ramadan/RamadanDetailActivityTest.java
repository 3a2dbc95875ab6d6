/*
 * Serves /ramadan from a local StubServer and points the app's API and content hosts at it. It
 * then follows push jump 117 from a plain activity into RamadanDetailActivity. The answer arrives
 * off the main thread, so the test polls a preferences cache key until it is filled. It then reads
 * the list fragment's adapter rows and asserts both the shown rows and the cached text.
 */
package com.smart.religion.ui.activity.ramadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.action.PushJumpHelper;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.model.RamadanDetailListItem;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.fragment.ramadan.RamadanDetailListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Ramadan page, opened by the push jump 117, shows and caches what the server answers for /ramadan. */
@RunWith(RobolectricTestRunner.class)
public class RamadanDetailActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    StubServer server;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // Fixed ANDROID_ID, so any read of it during the request gives the same value on every
        // run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Started on port 0, with the actual port read back to build the host URL.
        server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        // The API host gets an /app suffix while the content host is the bare address; initHost
        // runs after both are saved so it sees them.
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        ApiHostConfig.initHost(app);
    }

    @After
    public void tearDown() {
        // Stops the server that setUp started for this test.
        server.stop();
    }

    @Test
    public void pushJumpOpensThePageWithTheServersRamadanData() throws Exception {
        PushConfigItem push = new PushConfigItem();
        push.setJump("117");
        // MainActivity hands the push over with itself as the context.
        android.app.Activity main = Robolectric.buildActivity(android.app.Activity.class).create().get();
        PushJumpHelper.handlePushItem(main, push);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RamadanDetailActivity.class.getName(), started.getComponent().getClassName());

        RamadanDetailActivity activity = Robolectric.buildActivity(RamadanDetailActivity.class, started).setup().get();
        RamadanDetailListFragment page = (RamadanDetailListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RamadanDetailListFragment.class.getSimpleName());
        // Up to 200 rounds of 100 ms test time plus a 20 ms real sleep, ending early once the
        // cache key is filled; the real sleep gives the background request time to progress.
        for (int i = 0; i < 200 && PreferenceStore.getInstance().getString("DATA_CACHE_RAMADAN_DETAIL", "").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        String shown = "";
        for (RamadanDetailListItem row : page.adapter.getData()) {
            // Rows of type 3 add their plan count, so two plans give "plans:2"; rows with content
            // add their first title.
            if (row.getItemType() == 3) shown += "plans:" + row.getPlan().size() + " ";
            if (row.getContent() != null) shown += row.getContent().get(0).getTitle() + " ";
        }
        com.bb.aa.network.NetworkState st = page.viewModel.getNetworkState().getValue();
        // The failure message carries the shown rows and the network state, so an empty answer can
        // be told apart from a failed request.
        assertTrue(shown + " state " + (st == null ? null : st.getStatus() + " " + st.getThrowable()), shown.contains("plans:2") && shown.contains("Welcome, Ramadan") && shown.contains("Suhur tips"));
        // The cache is checked through a title that is not among those asserted on screen.
        assertTrue(PreferenceStore.getInstance().getString("DATA_CACHE_RAMADAN_DETAIL", "").contains("Iftar tips"));
    }
}
