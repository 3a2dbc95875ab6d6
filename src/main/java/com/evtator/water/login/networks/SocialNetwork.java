package com.evtator.water.login.networks;

import com.bb.aa.social.SocialAccount;

/**
 * One sign-in provider. SocialNetworkManager keeps one per Network; after a successful login
 * getAccount returns the signed-in account, before it null.
 */
public abstract class SocialNetwork {

    public enum Network {
        FACEBOOK, GOOGLE_PLUS, TWITTER
    }

    public abstract Network getNetwork();

    public abstract SocialAccount getAccount();

    public abstract void logout();
}
