/*
 * Exercises sign-in failures on LoginChannelActivity. For both the Google and the Facebook button,
 * a fresh activity is clicked and must stay open with no loading dialog and no stored user. The
 * Firebase steps are then driven directly: once with a Google SocialAccount, and once with a
 * failed ID-token task. Each time the loading dialog has to be gone afterwards.
 */
package com.smart.religion.ui.activity.others;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.bb.aa.social.SocialAccount;
import com.bb.aa.util.UserPrefs;
import com.google.android.gms.tasks.Tasks;
import com.smart.religion.ContentServer;
import com.smart.religion.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in from the Me tab's header: the sign-in services here have no account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginChannelActivityTest {
    @Rule
    public ContentServer server = new ContentServer();

    @Test
    public void aFailedSignInLeavesTheUserSignedOut() {
        // Each button gets a new activity, so a dialog or state left by the first click cannot
        // hide a failure of the second.
        for (int button : new int[]{R.id.google_login_btn, R.id.facebook_login_btn}) {
            LoginChannelActivity login = Robolectric.buildActivity(LoginChannelActivity.class).setup().get();
            login.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog loading = ShadowDialog.getLatestDialog();
            // A null latest dialog also passes, since no loading dialog may have been shown at
            // all.
            assertFalse(loading != null && loading.isShowing());
            assertFalse(login.isFinishing());
            assertFalse(UserPrefs.hasUserStatus());
        }
    }

    @Test
    public void aFailedFirebaseStepTakesTheLoadingAway() {
        LoginChannelActivity login = Robolectric.buildActivity(LoginChannelActivity.class).setup().get();
        SocialAccount google = new SocialAccount("google", "google-token", "1", "User");
        // Google answered; the Firebase sign-in (refused here) follows with the loading up.
        login.onLoginStart(1);
        login.signInWithSocialAccount(google);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Signed in to Firebase, but its ID token can't be had.
        login.onLoginStart(1);
        // The two listeners are built by hand around this activity and account; Tasks.forException
        // yields a Task that has already failed, so onComplete sees the failure at once.
        new LoginChannelActivity$SignInCompleteListener$TokenRefreshListener(new LoginChannelActivity$SignInCompleteListener(login, google))
                .onComplete(Tasks.forException(new Exception("no token")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserPrefs.hasUserStatus());
    }
}
