/*
 * Fetches ad position configs and the display strategy from MemberApi and stores them, repeating
 * every 30 minutes once scheduleRefresh runs. Successes go to AdManager and AdStrategyHelper; a
 * failed request leaves the stored values unchanged.
 */
package com.bb.aa.ads2;

import android.os.Handler;

import com.bb.aa.ads.AdManager;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.member.MemberApi;
import com.smart.adbussiness.model.AdConfigResponse;
import com.smart.adbussiness.model.AdDisplayStrategyResponse;

/**
 * 广告配置更新类
 */
public class AdConfigUpdater {
    /**
     * The no-argument constructor binds this handler to the Looper of the thread that creates the
     * object, so that thread must have one.
     */
    public Handler handler = new Handler();


    public static void fetchAdConfig() {
        final MemberApi memberApi = new MemberApi();
        memberApi.fetchAdPositions(new JsonCallback<AdConfigResponse>() {
            @Override
            public void onSuccess(AdConfigResponse response) {
                AdManager.setAdConfigs(response.getData());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public static void fetchDisplayStrategy() {
        final MemberApi memberApi = new MemberApi();
        memberApi.fetchAdStrategy(new JsonCallback<AdDisplayStrategyResponse>() {
            @Override
            public void onSuccess(AdDisplayStrategyResponse response) {
                // saveCurrentStrategy selects from the list that was just stored, so it has to run
                // after saveStrategyConfig.
                AdStrategyHelper.saveStrategyConfig(response.getData());
                AdStrategyHelper.saveCurrentStrategy();
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }


    public void cancelRefresh() {
        if (handler != null) {
            // A null token removes every pending post, which ends the refresh chain.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Fetches at once and then reposts itself after 1,800,000 ms; each call starts its own chain
     * of reposts.
     */
    public void scheduleRefresh() {
        // 获取广告相关配置
        fetchAdConfig();
        //获取广告展示策略，更新最新的广告策略数据
        fetchDisplayStrategy();

        // 每 30 分钟重新拉取一次
        handler.postDelayed(this::scheduleRefresh, (30 * 60 * 1000));
    }

}
