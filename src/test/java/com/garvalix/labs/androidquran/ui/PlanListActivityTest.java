/*
 * Drives the reading-plan screens through real activities against the server from
 * QuranTabTest.startServer; start() opens that server and stop() closes it after each test. The
 * list loads plans asynchronously, so the test idles until the plan's title view appears and then
 * clicks its row. It then builds the introduction activity from the very intent the list started.
 * Start there must launch the progress activity for plan 1 and set the plan-guide flag that
 * PlanReminder reports.
 */
package com.garvalix.labs.androidquran.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bb.aa.cache.PlanReminder;
import com.garvalix.fragment.QuranTabTest;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanBean;
import com.smart.religion.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Reading plans: the list (Me page), a plan's introduction, Start joins it and opens its progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanListActivityTest {
    StubServer server;
    Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = QuranTabTest.startServer(app);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void planIsListedIntroducedAndJoined() {
        PlanListActivity list = Robolectric.buildActivity(PlanListActivity.class, new Intent(app, PlanListActivity.class)).setup().get();
        View name = null;
        // Polls for up to 200 idle rounds because the list fills only after the server answers.
        // The loop stops as soon as the title is found; a null after all rounds fails the
        // assertion below.
        for (int i = 0; i < 200 && name == null; i++) {
            QuranTabTest.idle();
            name = QuranTabTest.find(list.getWindow().getDecorView(), "Juz Amma");
        }
        assertNotNull("plan not listed", name);
        ((View) name.getParent()).performClick();
        // The intent carries the plan as the serializable "plan_data" extra, and the introduction
        // activity is built from this same intent.
        Intent intro = shadowOf(list).getNextStartedActivity();
        assertEquals(QuranPlanIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(1, ((PlanBean) intro.getSerializableExtra("plan_data")).getId());

        QuranPlanIntroduceActivity activity = Robolectric.buildActivity(QuranPlanIntroduceActivity.class, intro).setup().get();
        assertNotNull(QuranTabTest.find(activity.getWindow().getDecorView(), "Juz Amma in 5 days"));
        QuranTabTest.tap(QuranTabTest.find(activity.getWindow().getDecorView(), "Start"));
        Intent progress = null;
        // Joining goes through the server, so getNextStartedActivity returns null for some rounds
        // before the progress intent appears.
        for (int i = 0; i < 200 && progress == null; i++) {
            QuranTabTest.idle();
            progress = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no progress page", progress);
        assertEquals(QuranPlanProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(1, progress.getIntExtra("plan_id", 0));
        assertEquals(true, PlanReminder.isSavePlanGuide());
    }
}
