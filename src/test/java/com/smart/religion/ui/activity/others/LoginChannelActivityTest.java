package com.smart.religion.ui.activity.others;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.bb.aa.util.UserPrefs;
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
        for (int button : new int[]{R.id.google_login_btn, R.id.facebook_login_btn}) {
            LoginChannelActivity login = Robolectric.buildActivity(LoginChannelActivity.class).setup().get();
            login.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertFalse(loading != null && loading.isShowing());
            assertFalse(login.isFinishing());
            assertFalse(UserPrefs.hasUserStatus());
        }
    }
}
