/*
 * Reports a social login: its start with a request id, then a success or an error message.
 */
package com.bb.aa.sociallistener;

import com.evtator.water.login.networks.SocialNetwork;

public interface OnSocialLoginListener {
    void onLoginStart(int requestID);

    void onLoginSuccess(SocialNetwork.Network network);

    void onLoginError(SocialNetwork.Network network, String message);
}
