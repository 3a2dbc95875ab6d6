/*
 * Tests the donation form DonationGoActivity, and how DonationActivity leads to it, against the
 * stub server that the ContentServer rule serves. earnPoints submits four mission counters through
 * MissionApi and waits for the server to accept them, which leaves 150 points. openDonate opens
 * the form for PERIOD and waits until the points view has been filled from the server. Tests that
 * skip earnPoints start with no points, so a tap on donate only shows the not-enough toast.
 * ToastUtils.lastToastText is cleared before each tap, so each assertion sees only the toast from
 * that tap.
 */
package com.smart.religion.ui.activity.donation;

import static com.smart.religion.ContentServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bb.aa.ha.JsonCallback;
import com.bb.aa.util.ToastUtils;
import com.evtator.common.mission.api.bean.Counter;
import com.evtator.common.mission.api.bean.ProjtDetail;
import com.evtator.common.mission.api.response.MissionResultResponse;
import com.garvalix.fragment.QuranTabTest;
import com.sdk.core.mission.MissionApi;
import com.smart.religion.ContentServer;
import com.smart.religion.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Donating points to a project (DonationActivity's intent) and the donation list's history page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DonationTest {
    /**
     * JUnit applies this rule around every test method, and the static helpers below reach the
     * server through it.
     */
    @Rule
    public ContentServer server = new ContentServer();

    /** The period of the server's first project (DonationActivity passes the project's periodId). */
    static final int PERIOD = 101;

    static DonationGoActivity openDonate() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DonationGoActivity.class)
                .putExtra("KEY_PERIOD_ID", PERIOD);
        DonationGoActivity go = Robolectric.buildActivity(DonationGoActivity.class, intent).setup().get();
        TextView points = go.findViewById(R.id.tv_star);
        // The points arrive asynchronously. Waiting for non-empty text ensures the value is in
        // place before a test reads it or taps donate.
        waitFor(() -> points.getText().length() > 0);
        return go;
    }

    /** Earns 150 points with the server's four daily tasks, each at its daily limit. */
    static void earnPoints() throws Exception {
        List<Counter> counters = new ArrayList<>();
        // Each pair is {source, count} and becomes one Counter; all four are sent in a single
        // submitMissionDone call.
        int[][] sourceCount = {{21, 3}, {23, 5}, {22, 10}, {31, 1}};
        for (int[] sc : sourceCount) {
            Counter c = new Counter();
            c.source = sc[0];
            c.count = sc[1];
            counters.add(c);
        }
        AtomicBoolean done = new AtomicBoolean();
        new MissionApi().submitMissionDone(counters, new JsonCallback<MissionResultResponse>() {
            @Override
            public void onSuccess(MissionResultResponse r) {
                done.set(true);
            }

            @Override
            public void onFailure(int code, String message) {
                // A rejected submit fails the test with the server's code and message. In that
                // case done never becomes true.
                throw new AssertionError(code + " " + message);
            }
        });
        // Blocks until onSuccess has run, so the points are stored on the server before the form
        // is opened.
        waitFor(done::get);
    }

    static void fill(DonationGoActivity go, String name, String phone, String email) {
        ((EditText) go.findViewById(R.id.et_name)).setText(name);
        ((EditText) go.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) go.findViewById(R.id.et_email)).setText(email);
    }

    @Test
    public void aDonationSpendsPointsAndShowsInTheHistory() throws Exception {
        earnPoints();
        DonationGoActivity go = openDonate();
        // The form shows exactly the 150 points earned above.
        assertEquals("150", ((TextView) go.findViewById(R.id.tv_star)).getText().toString());
        fill(go, "Amina", "0123456", "amina@example.org");
        go.findViewById(R.id.ll_donate).performClick();
        // A donation that goes through closes the form.
        waitFor(go::isFinishing);

        DonationListActivity list = Robolectric.buildActivity(DonationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DonationListActivity.class)).setup().get();
        // The second of the two fragments holds the donation history, passed in its arguments
        // under "EXTRA_ARRAY_LIST".
        waitFor(() -> list.fragments.size() == 2);
        ArrayList<ProjtDetail> history = list.fragments.get(1).getArguments().getParcelableArrayList("EXTRA_ARRAY_LIST");
        assertEquals(1, history.size());
        assertEquals("A water well for a village school", history.get(0).title);
        // The 100 donated is the form's starting amount, the same value the minScore test reads.
        assertEquals(100, history.get(0).donatedScore);
        // The points left: 150 - 100.
        assertEquals("50", ((TextView) openDonate().findViewById(R.id.tv_star)).getText().toString());
    }

    @Test
    public void theProjectPageOpensTheDonationFormWhoseDonateIsTapped() throws Exception {
        // As DonationListFragment opens a tapped project.
        DonationActivity project = Robolectric.buildActivity(DonationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DonationActivity.class).putExtra("KEY_PROJECT_ID", 1)).setup().get();
        waitFor(() -> project.projectDetail != null);
        QuranTabTest.tap(project.findViewById(R.id.ll_donate));
        Intent form = shadowOf(project).getNextStartedActivity();
        assertEquals(DonationGoActivity.class.getName(), form.getComponent().getClassName());
        // The project with id 1 hands the form the same period id that openDonate uses directly.
        assertEquals(PERIOD, form.getIntExtra("KEY_PERIOD_ID", 0));

        DonationGoActivity go = Robolectric.buildActivity(DonationGoActivity.class, form).setup().get();
        waitFor(() -> ((TextView) go.findViewById(R.id.tv_star)).getText().length() > 0);
        fill(go, "Amina", "0123456", "amina@example.org");
        ToastUtils.lastToastText = null;
        QuranTabTest.tap(go.findViewById(R.id.ll_donate));
        // No points were earned in this test, so the tap on donate only shows the not-enough
        // toast.
        assertEquals(go.getString(R.string.donation_score_not_enough), ToastUtils.lastToastText);
    }

    @Test
    public void withoutEnoughPointsNothingIsSent() throws Exception {
        DonationGoActivity go = openDonate();
        fill(go, "Amina", "0123456", "amina@example.org");
        ToastUtils.lastToastText = null;
        go.findViewById(R.id.ll_donate).performClick();
        // Running the main looper's pending tasks lets the toast be recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(go.getString(R.string.donation_score_not_enough), ToastUtils.lastToastText);
        assertFalse(go.isFinishing());
    }

    @Test
    public void theAmountStaysWithinThePointsAndTheEmailIsRequired() throws Exception {
        earnPoints();
        DonationGoActivity go = openDonate();
        go.findViewById(R.id.iv_add).performClick();
        // 100 + step 100 would exceed the 150 points.
        assertEquals(100, go.minScore);
        fill(go, "Amina", "0123456", "");
        ToastUtils.lastToastText = null;
        go.findViewById(R.id.ll_donate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With enough points the empty email is the rule that stops the donation, and the form
        // stays open.
        assertEquals(go.getString(R.string.donation_email_empty), ToastUtils.lastToastText);
        assertFalse(go.isFinishing());
    }
}
