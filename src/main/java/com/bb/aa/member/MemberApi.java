/*
 * Thin client for member and configuration endpoints: each method builds a URL from
 * ApiHostConfig.getHost() plus a fixed path and hands it to the inherited get or post with the
 * caller's callback. The host is read on every call, so a changed host applies to the next
 * request. Score, score config, score limit, ad strategy and ad position config are fetched with
 * no query parameters; addScore and login send form maps.
 */
package com.bb.aa.member;

import com.bb.aa.api.BaseApiClient;
import com.bb.aa.model2.AdInfo;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.evtator.common.api.model.AccountRs;
import com.evtator.common.api.model.scoreconfig.ScoreConfigResponse;
import com.evtator.common.api.model.scoreconfig.ScoreResultResponse;
import com.evtator.common.net.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员及配置相关接口
 */
public class MemberApi extends BaseApiClient {


    /**
     * 加分
     *
     * @param num 分数
     */
    public void addScore(int num, JsonCallback<BaseResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // The score is sent as its decimal string, so addScore(5, cb) posts score=5.
        map.put("score", String.valueOf(num));
        post(ApiHostConfig.getHost() + "/member/score", map, callback);
    }

    /**
     * 获取分数配置
     */
    public void fetchScoreConfig(JsonCallback<ScoreConfigResponse> callback) {
        get(ApiHostConfig.getHost() + "/member/score/config/v2", null, callback);

    }

    /**
     * 获取分数限制
     */
    public void fetchScoreLimit(JsonCallback<ScoreResultResponse> cb) {
        get(ApiHostConfig.getHost() + "/member/score/limit", null, cb);
    }

    /**
     * 获取广告策略
     */
    public void fetchAdStrategy(JsonCallback callback) {
        get(ApiHostConfig.getHost() + "/common/ad/strategy", null, callback);
    }

    /**
     * 获取广告位置配置
     */
    public void fetchAdPositions(JsonCallback callback) {
        get(ApiHostConfig.getHost() + "/common/config/ad/position/v2", null, callback);
    }

    /**
     * Copies seven AdInfo fields into the login form under the keys shown; adType is converted
     * with String.valueOf and the rest are passed as they are.
     */
    public void login(AdInfo adInfo, JsonCallback<AccountRs> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("source", adInfo.dspPositionId);
        params.put("accessToken", adInfo.adChannel);
        params.put("email", adInfo.extra);
        params.put("portrait", adInfo.timestamp);
        params.put("gender", String.valueOf(adInfo.adType));
        params.put("inviterCode", adInfo.positionCode);
        params.put("inviterChannel", adInfo.adUnitId);

        post(ApiHostConfig.getHost() + "/login", params, callback);
    }
}
