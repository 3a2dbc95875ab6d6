package com.bb.aa.social;

import android.content.Intent;

import com.evtator.water.login.networks.SocialNetwork;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one sign-in provider per network for the login screen.
 */
public final class SocialNetworkManager {
    public static SocialNetworkManager instance;
    public final Map<SocialNetwork.Network, SocialNetwork> networks = new LinkedHashMap<>();

    public static void initialize() {
        instance = new SocialNetworkManager();
    }

    public static SocialNetworkManager getInstance() {
        return instance;
    }

    public void addSocialNetwork(SocialNetwork network) {
        networks.put(network.getNetwork(), network);
    }

    public SocialNetwork getSocialNetwork(SocialNetwork.Network network) {
        return networks.get(network);
    }

    public Collection<SocialNetwork> getSocialNetworks() {
        return networks.values();
    }

    /**
     * No provider here signs in through another activity, so there is no result to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        networks.clear();
    }
}
