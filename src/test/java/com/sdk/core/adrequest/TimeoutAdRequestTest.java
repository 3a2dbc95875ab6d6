/*
 * Sends single ad requests through TimeoutAdRequest, using channels parsed from JSON, and records
 * each listener call as a string in heard, in call order. request idles the main looper after each
 * request, so the callbacks delivered through it arrive before the next request starts. The tests
 * then check heard and the per-position counters that AdCountStore keeps, keyed by
 * dspPositionCode. Each request uses its own position code, so one request's counters are not read
 * by another.
 */
package com.sdk.core.adrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.ads.core.strategy.AdChannelSelector;
import com.ads.core.strategy.AdCountStore;
import com.evtator.adcommon.config.AdChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad request of a channel (App registers the AdMob channel, whose network answers no fill):
 * the answer, the timeout, an ad type the channel lacks, and the request and no-fill limits that
 * lock the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeoutAdRequestTest {
    final List<String> heard = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * fastjson accepts the single-quoted strings and unquoted keys used in the tests' JSON.
     */
    AdChannelBean channel(String json) {
        return JSON.parseObject(json, AdChannelBean.class);
    }

    void request(AdChannelBean bean, int adType) {
        new TimeoutAdRequest(context, bean, adType, "pos", null).setListener(new AdRequestListener<Object>() {
            public void onError(int code, String message) {
                heard.add("error " + code);
            }

            public void onTimeout() {
                heard.add("timeout");
            }

            public void onSuccess(Object ads) {
                heard.add("success");
            }
        });
        // Robolectric runs posted main-looper work only when the looper is idled, so this is where
        // callbacks delivered through the looper reach heard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noFillAndUnsupportedTypeAreErrorsAndTimeoutComesFirst() {
        // The same ad type, 3, gives 1003 on the known dspCode and 1004 on the unknown one. Type 5
        // on the known code also gives 1004.
        request(channel("{dspCode:'Admob',dspPositionCode:'n1',adTimeout:5}"), 3);
        request(channel("{dspCode:'Admob',dspPositionCode:'n2',adTimeout:5}"), 5);
        request(channel("{dspCode:'Unknown',dspPositionCode:'n3',adTimeout:5}"), 3);
        // Timeout 0: the timeout is heard, the no fill after it only counted.
        request(channel("{dspCode:'Admob',dspPositionCode:'n4',adTimeout:0}"), 3);
        assertEquals(List.of("error 1003", "error 1004", "error 1004", "timeout"), heard);
        assertEquals(1, AdCountStore.getFailCount("n4"));
    }

    @Test
    public void requestLimitLocksAfterPeriodLimitRequests() {
        // periodLimit 2 with periodExpire 600: after the first request there is no request lock
        // (expire time 0). The second request reaches the limit and sets an expire time in the
        // future.
        AdChannelBean bean = channel("{dspCode:'Admob',dspPositionCode:'r',adTimeout:5,periodLimit:2,periodExpire:600}");
        request(bean, 3);
        assertEquals(0, AdCountStore.getRequestExpireTime("r"));
        request(bean, 3);
        assertTrue(AdCountStore.getRequestExpireTime("r") > System.currentTimeMillis());
    }

    @Test
    public void noFillRetryLimitLocksTheChannel() {
        // noFillRetry 2: the first no fill leaves the channel open. The second reaches the limit,
        // sets a future lock time and resets the fail count to 0.
        AdChannelBean bean = channel("{dspCode:'Admob',dspPositionCode:'f',adTimeout:5,noFillRetry:2,noFillExpire:600}");
        request(bean, 3);
        assertEquals(0, AdCountStore.getExpireTime("f"));
        request(bean, 3);
        assertTrue(AdCountStore.getExpireTime("f") > System.currentTimeMillis());
        assertEquals(0, AdCountStore.getFailCount("f"));
    }
}
