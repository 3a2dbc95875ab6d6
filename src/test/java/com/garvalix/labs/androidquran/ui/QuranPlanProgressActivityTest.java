/*
 * Tests the progress page of plan 1 end to end and, separately, the percentage that updateProgress
 * computes. Setup starts the server, runs the start worker and joins plan 1 through
 * PlanService.updatePlanProgress before any activity opens. The first test walks from the progress
 * page to the day reader, then the completion page, and back, reading the page's adapter and views
 * directly. The second test feeds hand-built data from details and days into updateProgress,
 * together with read parts saved in PlanReminder.
 */
package com.garvalix.labs.androidquran.ui;

import static com.garvalix.fragment.QuranTabTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bb.aa.adapter.PlanProgressAdapter;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.event.PlanService;
import com.bb.aa.ha.JsonCallback;
import com.evtator.common.net.response.BaseResponse;
import com.garvalix.fragment.QuranTabTest;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanDaysData;
import com.garvalix.labs.androidquran.model.plan.PlanDetailsData;
import com.garvalix.labs.androidquran.model.plan.PlanVerseData;
import com.smart.religion.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A joined plan: its progress page, a day read to its end (submitted), the completion page, the progress after. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuranPlanProgressActivityTest {
    StubServer server;
    Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = QuranTabTest.startServer(app);
        QuranTabTest.runStartWorker(app);
        // Joined as the introduction's Start joins (progress 0).
        boolean[] joined = {false};
        // The call passes plan 1 with both progress values at 0. onFailure does nothing, so a
        // failed join shows only as the assertTrue below failing after 200 idle rounds.
        new PlanService().updatePlanProgress(1, 0, 0, new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                joined[0] = true;
            }

            @Override
            public void onFailure(int error, String msg) {
            }
        });
        for (int i = 0; i < 200 && !joined[0]; i++) {
            idle();
        }
        assertTrue(joined[0]);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void dayIsReadSubmittedAndCounted() {
        ActivityController<QuranPlanProgressActivity> controller = Robolectric.buildActivity(QuranPlanProgressActivity.class,
                new Intent(app, QuranPlanProgressActivity.class).putExtra("plan_id", 1)).setup();
        QuranPlanProgressActivity progress = controller.get();
        // The adapter fills from the server asynchronously. If it is still empty after 200 rounds,
        // the count assertion that follows fails.
        for (int i = 0; i < 200 && progress.adapter.getItemCount() == 0; i++) {
            idle();
        }
        // Five items match the five days used at the end of this test, where one finished day
        // gives 20.00%.
        assertEquals(5, progress.adapter.getItemCount());
        assertEquals("Juz Amma", progress.planTitleView.getText().toString());
        assertEquals("0.00%", progress.progressTextView.getText().toString());

        // One more idle lets the RecyclerView lay out its rows; until it has done so,
        // findViewHolderForAdapterPosition can return null.
        idle();
        PlanProgressAdapter.DayViewHolder day1 = (PlanProgressAdapter.DayViewHolder) progress.progressList.findViewHolderForAdapterPosition(0);
        day1.goButton.performClick();
        // Day 1's go button starts the reader, with that day passed as the serializable
        // "key_plan_data" extra.
        Intent readIntent = shadowOf(progress).getNextStartedActivity();
        assertEquals(QuranPlanReadActivity.class.getName(), readIntent.getComponent().getClassName());
        assertEquals(1, ((PlanDaysData) readIntent.getSerializableExtra("key_plan_data")).getDay());

        // The day has one part: its page is the last, and the "complete" button submits the day.
        QuranPlanReadActivity read = Robolectric.buildActivity(QuranPlanReadActivity.class, readIntent).setup().get();
        assertEquals("/1", read.totalPageView.getText().toString());
        assertEquals("An-Naba - An-Nazi'at", read.titleView.getText().toString());
        read.findViewById(R.id.img_last_page).performClick();
        Intent completeIntent = null;
        for (int i = 0; i < 200 && completeIntent == null; i++) {
            idle();
            completeIntent = shadowOf(read).getNextStartedActivity();
        }
        assertNotNull("no completion page", completeIntent);
        assertEquals(QuranPlanCompleteActivity.class.getName(), completeIntent.getComponent().getClassName());
        // The reader has finished itself by the time the completion page starts, and PlanReminder
        // now counts plan 1 as read today.
        assertTrue(read.isFinishing());
        assertTrue(PlanReminder.isReadToday(1));

        QuranPlanCompleteActivity complete = Robolectric.buildActivity(QuranPlanCompleteActivity.class, completeIntent).setup().get();
        // The expected-time layout turns visible only after some idle rounds, hence the polling.
        for (int i = 0; i < 200 && complete.expectedTimeLayout.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertEquals(View.VISIBLE, complete.expectedTimeLayout.getVisibility());

        // Back on the progress page, it reloads: one day of five done.
        controller.pause().resume();
        for (int i = 0; i < 200 && !"20.00%".contentEquals(progress.progressTextView.getText()); i++) {
            idle();
        }
        assertEquals("20.00%", progress.progressTextView.getText().toString());
    }

    @Test
    public void progressCountsWholeDaysAndTheReadPartsOfTheNextDay() {
        QuranPlanProgressActivity screen = Robolectric.buildActivity(QuranPlanProgressActivity.class,
                new Intent(app, QuranPlanProgressActivity.class).putExtra("plan_id", 9)).setup().get();
        // 3 of 10 days done is 30%; day 4 ends at 40%, so each of its 5 parts adds 2: 2 parts read give 34%.
        PlanReminder.saveReadProgress(9, 4, 2);
        // The saved read parts are keyed by plan 9, the same id that details() sets, so
        // updateProgress finds them. The bar shows the same 34 as an integer.
        screen.updateProgress(details(10, 3), days(10, 5));
        assertEquals("34.00%", screen.progressTextView.getText().toString());
        assertEquals(34, screen.progressBar.getProgress());
        // Days without parts count whole days only.
        PlanReminder.saveReadProgress(9, 2, 3);
        // The saved position is day 2, part 3, and 1 of 4 days is done. days(4, 0) gives no parts,
        // so only the whole day counts: 1 / 4 = 25.00%.
        screen.updateProgress(details(4, 1), days(4, 0));
        assertEquals("25.00%", screen.progressTextView.getText().toString());
        // A little progress still shows a bar of 2; the text keeps the value.
        PlanReminder.saveReadProgress(9, 1, 1);
        // 0 of 200 days are done, and 1 of day 1's 2 parts has been read. That is half of one day
        // in 200: 100 / 200 / 2 = 0.25%.
        screen.updateProgress(details(200, 0), days(200, 2));
        assertEquals("0.25%", screen.progressTextView.getText().toString());
        assertEquals(2, screen.progressBar.getProgress());
    }

    /**
     * Builds the plan header that updateProgress reads: id 9, the total number of days, and how
     * many whole days are done.
     */
    static PlanDetailsData details(int days, int progress) {
        PlanDetailsData details = new PlanDetailsData();
        details.setId(9);
        details.setDay(days);
        details.setProgress(progress);
        return details;
    }

    /**
     * Builds days numbered 1 to count, each holding the given number of empty PlanVerseData parts.
     * With parts set to 0, each day gets an empty part list.
     */
    static List<PlanDaysData> days(int count, int parts) {
        List<PlanDaysData> days = new ArrayList<>();
        for (int d = 1; d <= count; d++) {
            PlanDaysData day = new PlanDaysData();
            day.setDay(d);
            List<PlanVerseData> part = new ArrayList<>();
            for (int i = 0; i < parts; i++) {
                part.add(new PlanVerseData());
            }
            day.setPart(part);
            days.add(day);
        }
        return days;
    }
}
