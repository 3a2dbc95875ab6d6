/*
 * Runs MissionApi calls against the ContentServer rule and checks what a JsonCallback subclass
 * receives: 401 for a token the server does not know, the server's own code and message, and 1002
 * when nothing answers. Answers arrive asynchronously, so each test polls with waitFor until the
 * recorded code is set. One test also subscribes this instance to EventBus to catch the sign-out
 * event.
 */
package com.bb.aa.ha;

import static com.smart.religion.ContentServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bb.aa.util.UserPrefs;
import com.evtator.common.api.model.UserInfoResponse;
import com.evtator.common.event.LoginOutEvent;
import com.evtator.common.mission.api.request.DonationRequest;
import com.evtator.common.mission.api.response.DonationResultResponse;
import com.sdk.core.mission.MissionApi;
import com.smart.religion.ContentServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's answer handling: error codes of the server, a stale sign-in, no connection. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    /**
     * The rule runs a local server for each test; the last test stops it partway through.
     */
    @Rule
    public ContentServer server = new ContentServer();

    /** Records the failure the callback reports. */
    static class Result<T> extends JsonCallback<T> {
        Integer code;
        String message;
        T data;

        @Override
        public void onSuccess(T t) {
            data = t;
        }

        @Override
        public void onFailure(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * These subclasses fix T to the response type that each MissionApi call expects.
     */
    static class UserResult extends Result<UserInfoResponse> {
    }

    static class DonateResult extends Result<DonationResultResponse> {
    }

    /**
     * Written by onLoginOut and read only after waitFor has seen the failure.
     */
    public LoginOutEvent loggedOut;

    @Subscribe
    public void onLoginOut(LoginOutEvent event) {
        loggedOut = event;
    }

    @Test
    public void aTokenTheServerDoesNotKnowSignsTheUserOut() throws Exception {
        // The server does not recognise this token. Status 1 is set first so that the drop to 0
        // after the 401 is visible.
        UserPrefs.setToken("a-token-from-another-server");
        UserPrefs.setUserStatus(1);
        // Registered before the call so the event cannot be missed, and unregistered in finally so
        // a failing assertion does not leave this instance subscribed.
        EventBus.getDefault().register(this);
        try {
            UserResult result = new UserResult();
            new MissionApi().fetchUserInfo(result);
            waitFor(() -> result.code != null);
            assertEquals(401, (int) result.code);
            assertNotNull(loggedOut);
            assertEquals(401, loggedOut.code);
            assertEquals(0, UserPrefs.getUserStatus());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void theServersErrorCodeAndMessageReachTheCaller() throws Exception {
        DonationRequest request = new DonationRequest();
        request.periodId = 101;
        request.score = 100;
        DonateResult result = new DonateResult();
        // Period 101 with a score of 100 is the request the server answers with 402 and "Not
        // enough points".
        new MissionApi().donate(101, request, result);
        waitFor(() -> result.code != null);
        assertEquals(402, (int) result.code);
        assertEquals("Not enough points", result.message);
    }

    @Test
    public void noConnectionIs1002WithTheConnectErrorText() throws Exception {
        // Stopping the server makes the connection fail. The message is then the app's
        // connect-error string, not text from a server.
        server.server.stop();
        UserResult result = new UserResult();
        new MissionApi().fetchUserInfo(result);
        waitFor(() -> result.code != null);
        assertEquals(1002, (int) result.code);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.alderio.common.R.string.string_error_connect), result.message);
    }
}
