/*
 * Checks, through Robolectric's queue of started services, that KeepAliveHelper.startDoubleService
 * starts StepService and then GuardService, and that starting either one leads to QAlarmService
 * being started. The second test saves a keep-alive config whose service3 is "0" and checks that
 * no service starts. Both tests first drain the services queued while the app started, so later
 * reads see only the helper's starts.
 */
package com.smart.religion.tools.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bb.aa.tip.KeepAliveHelper;
import com.bb.aa.util.ConfigCache;
import com.evtator.common.api.model.Config;
import com.smart.religion.widget.receiver.QAlarmService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The paired keep-alive services as the persistent-notification setting starts them
 * (KeepAliveHelper.startDoubleService from a shown screen): each binds to the other and, once
 * connected, starts the prayer alarm service again. The keep-alive config can switch the pair off.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardServiceTest {

    @Test
    public void pairedServicesBindEachOtherAndRestartPrayerAlarms() {
        Application app = RuntimeEnvironment.getApplication();
        // The helper gets a plain Activity that has been set up as its context.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric queues every started service; this drains the ones queued while the app
        // started.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services App started
        }
        KeepAliveHelper.startDoubleService(screen);
        Intent step = shadowOf(app).getNextStartedService();
        // The helper starts StepService first, then GuardService, as the asserts below require.
        Intent guard = shadowOf(app).getNextStartedService();
        assertEquals(StepService.class.getName(), step.getComponent().getClassName());
        assertEquals(GuardService.class.getName(), guard.getComponent().getClassName());

        // Creates the service, then delivers onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(StepService.class, step).create().startCommand(0, 1);
        assertPrayerAlarmsRestarted(app);
        // The earlier check drained the queue, so this one sees only what GuardService starts.
        Robolectric.buildService(GuardService.class, guard).create().startCommand(0, 1);
        assertPrayerAlarmsRestarted(app);
    }

    @Test
    public void keepAliveConfigOtherThanOneLeavesPairStopped() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Config keepAlive = new Config();
        keepAlive.code = "DICT_KEEPALIVE_CONFIG";
        // Under this config code, service3 set to "0", a value other than one, keeps the pair from
        // starting.
        keepAlive.field = new HashMap<>(Map.of("service3", "0"));
        ConfigCache.saveConfigs(new ArrayList<>(List.of(keepAlive)));
        while (shadowOf(app).getNextStartedService() != null) {
            // the services App started
        }
        KeepAliveHelper.startDoubleService(screen);
        assertNull(shadowOf(app).getNextStartedService());
        // Restores an empty config so later tests in the same JVM see no keep-alive entry.
        ConfigCache.saveConfigs(new ArrayList<>()); // the cache is static, as in one process
    }

    static void assertPrayerAlarmsRestarted(Application app) {
        // Runs tasks posted to the main looper before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        // On failure the message lists every service that was started.
        assertTrue(started.toString(), started.contains(QAlarmService.class.getName()));
    }
}
