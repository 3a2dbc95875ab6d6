/*
 * Defines the per-channel ad provider contract: one object supplies an initializer, several ad
 * components typed by the ad class E, and six factory methods that build a BaseAdRequest for a
 * request bean of type T. TimeoutAdRequest looks a provider up by channel code and picks the
 * factory whose number equals the ad type.
 */
package com.sdk.core.adrequest;

import android.content.Context;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.adloader.AdLoader2;
import com.sdk.core.store.AdStore;
import com.sdk.core.shower.AdShower;
import com.bb.aa.o8.Initializer;
import com.sdk.core.stats.AdStatsSource;
import com.sdk.core.callback.AdCallback2;
import com.evtator.adcommon.request.AdParams;

public interface AdProvider<T, E extends AdBase> {

    Initializer getInitializer();

    AdLoader2<E> getOpenAdShower();

    AdShower<E> getRewardedAdShower();

    AdStore<E> getStore();

    AdCallback2<E> getInterstitialShower();

    AdStatsSource<E> getBannerRenderer();

    /**
     * Each factory receives the same context, bean, position code and params. TimeoutAdRequest
     * calls createRequestTypeN only for ad type N, where N is 1 to 6.
     */
    BaseAdRequest<T> createRequestType1(Context context, T bean, String pos, AdParams params);

    BaseAdRequest<T> createRequestType2(Context context, T bean, String pos, AdParams params);

    BaseAdRequest<T> createRequestType3(Context context, T bean, String pos, AdParams params);

    BaseAdRequest<T> createRequestType4(Context context, T bean, String pos, AdParams params);

    BaseAdRequest<T> createRequestType5(Context context, T bean, String pos, AdParams params);

    BaseAdRequest<T> createRequestType6(Context context, T bean, String pos, AdParams params);
}
