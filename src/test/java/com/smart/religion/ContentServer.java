package com.smart.religion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bb.aa.database.BoxStoreHolder;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.bb.aa.util.UserPrefs;
import com.smart.religion.app.App;
import com.smart.religion.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test rule: the stand-in server on a free loopback port, the app pointed at it (as StartAppTest). */
public class ContentServer extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        ApiHostConfig.initHost(RuntimeEnvironment.getApplication());
        // The stores outlive a test (ShadowMMKV): no sign-in of an earlier server.
        UserPrefs.setToken("");
        // What the splash (StartActivity) starts before any screen opens: the local store, the
        // pull-to-refresh headers, the player.
        App.getInstance2().initInBackground();
        for (int i = 0; i < 300 && BoxStoreHolder.getBoxStore() == null; i++) {
            Thread.sleep(20);
        }
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (IllegalStateException stoppedByTheTest) {
        }
    }

    /** Runs the main looper (the answers come from okhttp's threads) until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The texts of the shown TextViews below the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
