package com.bb.aa.socialnetwork;

import android.app.Activity;
import android.view.View;

import com.bb.aa.social.SocialAccount;
import com.bb.aa.sociallistener.OnSocialLoginListener;
import com.evtator.water.login.networks.SocialNetwork;

import java.util.List;

/**
 * Stand-in for Facebook login, whose login SDK is not part of this build: a tap on the bound
 * button starts a login that ends with an error, so the user stays not signed in.
 */
public class FacebookNetwork extends SocialNetwork {
    public static final int REQUEST_LOGIN = 2;
    public final Activity activity;
    public final List<String> permissions;

    public FacebookNetwork(Activity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void bindLoginButton(View button, OnSocialLoginListener listener) {
        button.setOnClickListener(v -> {
            listener.onLoginStart(REQUEST_LOGIN);
            listener.onLoginError(Network.FACEBOOK, "Facebook login is not available");
        });
    }

    @Override
    public Network getNetwork() {
        return Network.FACEBOOK;
    }

    @Override
    public SocialAccount getAccount() {
        return null;
    }

    @Override
    public void logout() {
    }
}
