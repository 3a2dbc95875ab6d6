package com.smart.religion.ui.dialog;

import static com.smart.religion.ContentServer.waitFor;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.user.UserPrefs;
import com.bb.aa.util.Throttle;
import com.bb.aa.util.ToastUtils;
import com.evtator.common.api.model.scoreconfig.ScoreConfig;
import com.smart.religion.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The rating dialog that the prayer pop-up's screen offers once a day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StarScoreDialogTest {
    @Rule
    public ContentServer server = new ContentServer();

    /**
     * Opens the dialog, with a config that answers ratings below 4 with a feedback mail, and sends
     * 2 stars.
     */
    static StarScoreDialog sendTwoStars() {
        ScoreConfig config = new ScoreConfig();
        config.gpScore = 4;
        config.email = "feedback@app.example";
        UserPrefs.saveScoreConfig(config);
        ToastUtils.lastToastText = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StarScoreDialog dialog = StarScoreDialog.newInstance();
        dialog.showDialog(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        dialog.ratingBar.setRating(2);
        Throttle.lastCallTime = 0;
        dialog.btnGiveFeedback.performClick();
        return dialog;
    }

    @Test
    public void closingTheDialogBeforeTheRatingIsAnsweredLeavesNothingBehind() throws Exception {
        sendTwoStars().dismiss();
        waitFor(() -> !server.server.membersByDevice.isEmpty()
                && server.server.membersByDevice.values().iterator().next().rating == 2);
        // The answer arrives after the dialog has gone: no mail opens, and no error is shown.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNull(ToastUtils.lastToastText);
    }

    @Test
    public void aLowScoreOnADeviceWithNoMailApplicationClosesTheDialog() throws Exception {
        // Nothing on this device answers a mailto link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StarScoreDialog dialog = sendTwoStars();
        waitFor(() -> !dialog.isAdded());
        assertNull(ToastUtils.lastToastText);
    }
}
