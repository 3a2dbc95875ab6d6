package com.smart.religion.ui.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bb.aa.user.UserPrefs;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.ToastUtils;
import com.smart.religion.ContentServer;
import com.smart.religion.R;
import com.smart.religion.StartAppTest;
import com.smart.religion.ui.activity.donation.DonationListActivity;
import com.smart.religion.ui.activity.donation.GuideHelpActivity;
import com.smart.religion.ui.activity.main.MainActivity;
import com.smart.religion.ui.activity.normal.SettingActivity;
import com.smart.religion.ui.activity.others.LoginChannelActivity;
import com.smart.religion.ui.activity.pray.VipShareDetailActivity;
import com.smart.religion.ui.fragment.dialogfragment.VipShareDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Me tab of the main screen: its function grid opens the content screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeFragmentTest {
    @Rule
    public ContentServer server = new ContentServer();

    static void tabs(View view, List<View> out) {
        if (view.getId() == R.id.txtTabName) {
            out.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                tabs(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the view (300 ms apart on the wall clock: the screen drops taps within 300 ms) and gives the screen it started. */
    static Intent tap(MainActivity main, int id) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        while (shadowOf(main).getNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before
        }
        View view = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                view = f.requireView().findViewById(id);
            }
        }
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Some entries start from the fragment's context (the application's).
        Intent started = shadowOf(main).getNextStartedActivity();
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static MainActivity meTab() throws Exception {
        return meTab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    static MainActivity meTab(ActivityController<MainActivity> screen) throws Exception {
        MainActivity main = screen.get();
        List<View> titles = new ArrayList<>();
        tabs(main.getWindow().getDecorView(), titles);
        View me = titles.get(4);
        assertEquals(main.getString(R.string.tab_main_me), ((TextView) me).getText().toString());
        while (!me.isClickable()) {
            me = (View) me.getParent();
        }
        me.performClick();
        ContentServer.waitFor(() -> main.findViewById(R.id.to_friday_msg) != null);
        return main;
    }

    @Test
    public void theMeTabsFridayEntryOpensTheMessages() throws Exception {
        MainActivity main = meTab();
        assertEquals("com.smart.religion.ui.activity.normal.FridayMsgActivity", tap(main, R.id.to_friday_msg).getComponent().getClassName());
    }

    @Test
    public void leavingTheAppBeforeTheMembersInfoArrivesShowsNoError() throws Exception {
        // The start activates the device; the Me tab fetches the member's info.
        StartAppTest.startApp();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        meTab(screen);
        ContentServer.waitFor(() -> UserPrefs.getUserInfo() != null);
        // Back on the tab it asks again, and the user leaves before the answer.
        UserPrefs.saveUserInfo(null);
        ToastUtils.lastToastText = null;
        screen.pause().resume().pause().stop().destroy();
        ContentServer.waitFor(() -> UserPrefs.getUserInfo() != null);
        assertNull(ToastUtils.lastToastText);
    }

    @Test
    public void theGearOpensTheSettingsWhoseArrowClosesThemAndTheHeaderOpensSignIn() throws Exception {
        MainActivity main = meTab();
        Intent settings = tap(main, R.id.toSetting);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The title and its bar are the views the screen declares for them.
        assertEquals(R.id.titleTv, setting.titleTv.getId());
        assertEquals(R.id.titleWrapperLin, setting.titleWrapperLin.getId());
        setting.findViewById(R.id.leftIcon).performClick();
        assertTrue(setting.isFinishing());

        assertEquals(LoginChannelActivity.class.getName(), tap(main, R.id.top_user_rl).getComponent().getClassName());
    }

    @Test
    public void theVipBannerOpensTheShareDialogAndTheGuideLeadsToTheDonations() throws Exception {
        // The start activates the device and fetches the server's config; the first Me tab fetches
        // the member's info, and the tab sets its banner up from the next start.
        StartAppTest.startApp();
        ContentServer.waitFor(() -> ConfigCache.findConfig("DICT_INVITER_BANNER_CONFIG") != null);
        meTab();
        ContentServer.waitFor(() -> UserPrefs.getUserInfo() != null);
        MainActivity main = meTab();
        MeFragment me = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            me = f instanceof MeFragment ? (MeFragment) f : me;
        }
        MeFragment tab = me;
        // The server's invite banner; a member who is no VIP yet gets the share dialog.
        ContentServer.waitFor(() -> tab.vipDetail.hasOnClickListeners());
        tab.vipDetail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VipShareDialog share = (VipShareDialog) tab.getChildFragmentManager().findFragmentByTag(VipShareDialog.class.getSimpleName());
        // Its claim opens the share page, which lists the server's benefits.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's permission request
        }
        DateUtils.lastCheckTime1000 = 0; // the dialog drops taps within a second
        share.doGet.performClick();
        ContentServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        page = page != null ? page : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipShareDetailActivity.class.getName(), page.getComponent().getClassName());
        Activity benefits = Robolectric.buildActivity(VipShareDetailActivity.class, page).setup().get();
        ContentServer.waitFor(() -> ContentServer.texts(benefits.getWindow().getDecorView()).contains("No ads for a week"));

        // The how-to guide shows the server's three pictures; the last opens the donations.
        Intent guide = tap(main, R.id.v_feedback);
        assertEquals(GuideHelpActivity.class.getName(), guide.getComponent().getClassName());
        GuideHelpActivity help = Robolectric.buildActivity(GuideHelpActivity.class, guide).setup().get();
        help.sdvThree.performClick();
        assertEquals(DonationListActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
