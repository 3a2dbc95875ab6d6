/*
 * Offers sign-in with Google or Facebook and then logs the user into the app's own backend.
 * initStatusBar registers both networks with the shared SocialNetworkManager and wires the
 * buttons. A network's success callback comes back through onLoginSuccess. signInWithSocialAccount
 * then takes one of two routes. A Google account is first signed in to Firebase, and the Firebase
 * ID token travels through the two listener classes back to requestAccountLogin. A Facebook
 * account goes straight to requestAccountLogin with its own token. A successful backend response
 * saves the account, posts a LoginEvent and closes the screen. onActivityResult forwards results
 * so that the provider SDK flows can complete, and onDestroy releases the manager.
 */
package com.smart.religion.ui.activity.others;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.member.MemberApi;
import com.bb.aa.model2.AdInfo;
import com.base.lib.mvp.BasePresenter;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.social.SocialAccount;
import com.bb.aa.social.SocialNetworkManager;
import com.bb.aa.sociallistener.OnSocialLoginListener;
import com.bb.aa.socialnetwork.FacebookNetwork;
import com.bb.aa.socialnetwork.GoogleNetwork;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.util.UserPrefs;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.evtator.common.api.model.AccountRs;
import com.evtator.common.api.model.WbAccountData;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.event.LoginEvent;
import com.evtator.water.login.networks.SocialNetwork;
import com.smart.religion.R;
import com.smart.religion.ui.activity.webview.WebviewActivity;
import java.util.Arrays;
import java.util.List;
import org.greenrobot.eventbus.EventBus;



public class LoginChannelActivity extends BaseActivity implements OnSocialLoginListener {

    /**
     * Assigned in createPresenter. initStatusBar, onActivityResult and onDestroy all dereference
     * it.
     */
    public SocialNetworkManager socialManager;
    public ImageView backButton;
    public LinearLayout googleLoginButton;
    public LinearLayout facebookButton;
    /**
     * Kept as a field because the Google button's click handler calls login on it.
     */
    public GoogleNetwork googleNetwork;
    public TextView privacyTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_channel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter createPresenter() {
        // The manager is initialized and fetched here so that it already exists when the networks
        // are registered in initStatusBar.
        SocialNetworkManager.initialize();
        socialManager = SocialNetworkManager.getInstance();
        return super.createPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        initStatusBarBlackText();
        // Sizes the status bar placeholder to the device's real status bar height.
        findViewById(R.id.v_status_bar).getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);
        backButton = findViewById(R.id.default_left_icon);
        backButton.setOnClickListener(v -> onBackClicked(v));

        privacyTextView = findViewById(R.id.privacy_only_tv);
        privacyTextView.setOnClickListener(v -> onPrivacyClicked(v));


        // 設置 facebook，需要主動要求屬性
        List<String> facebookPermissionList = Arrays.asList("public_profile", "email");
        // Each network is registered first and then fetched back by its enum key. The cast assumes
        // the key returns the instance just added.
        socialManager.addSocialNetwork(new FacebookNetwork( this, facebookPermissionList));
        FacebookNetwork facebookNetwork = (FacebookNetwork) socialManager.getSocialNetwork(SocialNetwork.Network.FACEBOOK);
        facebookButton = findViewById(R.id.facebook_login_btn);
        // Facebook's button is handed to the network together with this listener, so the network
        // handles the click itself.
        facebookNetwork.bindLoginButton(facebookButton, this);


        // 設置 goolge。

        socialManager.addSocialNetwork(new GoogleNetwork( this, getString(R.string.google_web_client_id)));
        googleNetwork = (GoogleNetwork) socialManager.getSocialNetwork(SocialNetwork.Network.GOOGLE_PLUS);
        // Unlike Facebook, Google is given only the listener. Its button click is wired by hand
        // below.
        googleNetwork.setLoginListener(this);
        googleLoginButton = (LinearLayout) findViewById(R.id.google_login_btn);
        googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleNetwork.login();
            }
        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onPrivacyClicked(View v) {
        IntentJumper.startWebActivity(this, WebviewActivity.class, getString(R.string.str_privacy_policy), "https://app.example/privacy-policy");
    }

    @Override
    public void onResume() {
        super.onResume();
        clearSocialSessions();
    }

    public final void clearSocialSessions() {
    }

    /**
     * Logs out every network registered with the manager.
     */
    public void logoutAllNetworks(View v) {
        for (SocialNetwork socialNetwork : socialManager.getSocialNetworks()) {
            socialNetwork.logout();
        }
        clearSocialSessions();
    }

    @Override
    public void onLoginSuccess(SocialNetwork.Network network) {
        // Network login success, now can go to user-specific stuff if needed.
        if (network == SocialNetwork.Network.GOOGLE_PLUS) {
            SocialNetwork gPlus = socialManager.getSocialNetwork(SocialNetwork.Network.GOOGLE_PLUS);
            SocialAccount socialAccount = gPlus.getAccount();

            String message = "G+ Login successful: " + socialAccount.getToken() + "|||" + socialAccount.getUserId();


            // 可以由此進入firebase，進行二次登入
            signInWithSocialAccount(socialAccount);

        } else if (network == SocialNetwork.Network.FACEBOOK) {
            SocialNetwork facebook = socialManager.getSocialNetwork(SocialNetwork.Network.FACEBOOK);
            SocialAccount socialAccount = facebook.getAccount();
            String message = "FACEBOOK Login successful: " + socialAccount.getToken() + "|||" + socialAccount.getUserId();


            signInWithSocialAccount(socialAccount);
        } else if (network == SocialNetwork.Network.TWITTER) {
            // 其他 SNS 的部份
        }
        clearSocialSessions();
    }

    @Override
    public void onLoginError(SocialNetwork.Network network, String message) {
        String errorMessage = "ERROR!" + network + "|||" + message;
        // Hides the loading shown by onLoginStart, so the screen is usable again after a provider
        // error.
        dismissLoading();
    }

    @Override
    public void onLoginStart(int requestID) {
        // The loading cannot be cancelled by the user. It stays until a success, an error or a
        // backend reply dismisses it.
        showLoading();
        setLoadingCancelable(false);
        // Logs event 40056 with the network's request ID as a string under "type".
        EventLogKt.logWithBlock(40056, bundle -> bundle.putString("type", "" + requestID));

    }

    // 結果回傳到 SocialNetworks
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards every activity result to the manager, so that the provider SDK whose sign-in
        // screen returned can finish its flow.
        socialManager.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        // The manager is released before the base class tears down the activity.
        socialManager.release();
        super.onDestroy();
    }

    /**
     * Chooses the route by account type. "google" becomes a Firebase credential built from the
     * account token, and the Firebase result is handled by SignInCompleteListener. "facebook"
     * calls requestAccountLogin directly with a null idToken. Any other type does nothing here.
     */
    public void signInWithSocialAccount(SocialAccount socialAccount) {
        Bundle params = new Bundle();
        AuthCredential credential = null;
        if ("google".equals(socialAccount.getType())) {
            credential = GoogleAuthProvider.getCredential(socialAccount.getToken(), null);
            params.putString("source", "Google");
        } else if ("facebook".equals(socialAccount.getType())) {
            requestAccountLogin(socialAccount, null);
            params.putString("source", "FB");
        }
        if (credential != null) {

            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            // The activity-scoped listener is not called after the activity stops.
            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, new LoginChannelActivity$SignInCompleteListener(this, socialAccount));

        }
    }

    /**
     * Sends the account to the backend login using AdInfo fields as they stand. adChannel carries
     * the token, extra the user id, timestamp the user name and dspPositionId the account type.
     */
    public void requestAccountLogin(SocialAccount socialAccount, String idToken) {
        MemberApi memberApi = new MemberApi();
        AdInfo adInfo = new AdInfo();
        // An empty or null idToken, as on the Facebook route, falls back to the social account's
        // own token. Otherwise the Firebase ID token is sent.
        if (TextUtils.isEmpty(idToken)) {
            adInfo.adChannel = socialAccount.getToken();
        } else {
            adInfo.adChannel = idToken;
        }
        adInfo.extra = socialAccount.getUserId();
        adInfo.timestamp = socialAccount.getUserName();
        adInfo.dspPositionId = socialAccount.getType();
        memberApi.login(adInfo, new JsonCallback<AccountRs>() {
            @Override
            public void onFailure(int status, String msg) {
                // On failure the loading is hidden and the server's message is shown. The screen
                // stays open for another try.
                dismissLoading();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(AccountRs response) {
                dismissLoading();
                // A reply without data only hides the loading. Nothing is saved and the activity
                // stays open.
                if (response.getData() != null) {
                    Bundle bundle = new Bundle();
                    // Event 40057 gets "type" "2" for Google and "1" for Facebook. Any other type
                    // logs the event without "type".
                    if ("google".equals(socialAccount.getType())) {
                        bundle.putString("type", "2"); //google
                    } else if ("facebook".equals(socialAccount.getType())) {
                        bundle.putString("type", "1"); //facebook
                    }
                    EventTracker.logEventWithParams(40057, bundle);

                    WbAccountData accountData = response.getData();
                    saveLoginAndFinish(accountData);
                }
            }
        });
    }

    /**
     * Marks the user as logged in with status 1 and stores the account. It then posts a LoginEvent
     * on the default EventBus before closing this screen.
     */
    public final void saveLoginAndFinish(WbAccountData accountData) {
        UserPrefs.setUserStatus(1);
        UserPrefs.saveAccount(accountData);
        ToastUtils.showLongToast("login success");
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }
}
