package com.bb.aa.socialnetwork;

import android.app.Activity;

import com.bb.aa.social.SocialAccount;
import com.bb.aa.sociallistener.OnSocialLoginListener;
import com.evtator.water.login.networks.SocialNetwork;

/**
 * Stand-in for Google sign-in, whose SDK is not part of this build: a login attempt starts and
 * ends with an error, so the user stays not signed in.
 */
public class GoogleNetwork extends SocialNetwork {
    public static final int REQUEST_LOGIN = 1;
    public final Activity activity;
    public final String webClientId;
    public OnSocialLoginListener loginListener;

    public GoogleNetwork(Activity activity, String webClientId) {
        this.activity = activity;
        this.webClientId = webClientId;
    }

    public void setLoginListener(OnSocialLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login() {
        if (loginListener != null) {
            loginListener.onLoginStart(REQUEST_LOGIN);
            loginListener.onLoginError(Network.GOOGLE_PLUS, "Google sign-in is not available");
        }
    }

    @Override
    public Network getNetwork() {
        return Network.GOOGLE_PLUS;
    }

    @Override
    public SocialAccount getAccount() {
        return null;
    }

    @Override
    public void logout() {
    }
}
