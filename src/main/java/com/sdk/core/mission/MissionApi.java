/*
 * HTTP client for member VIP status, daily tasks and donation projects. Every call builds its URL
 * from the current ApiHostConfig host plus a fixed path, so a host change applies to the next
 * call. Requests go through the inherited get and post, and each call returns its parsed response
 * through the given JsonCallback.
 */
package com.sdk.core.mission;

import com.bb.aa.ha.JsonCallback;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.bb.aa.api.BaseApiClient;
import com.evtator.common.api.model.UserInfoResponse;
import com.evtator.common.mission.api.bean.Counter;
import com.evtator.common.mission.api.request.DonationRequest;
import com.evtator.common.mission.api.response.DonationHistoryResponse;
import com.evtator.common.mission.api.response.DonationProjtListResponse;
import com.evtator.common.mission.api.response.DonationResultResponse;
import com.evtator.common.mission.api.response.MissionResponse;
import com.evtator.common.mission.api.response.MissionResultResponse;
import com.evtator.common.mission.api.response.ProjtDetailResponse;
import com.evtator.common.mission.api.response.ProjtResponse;
import com.evtator.common.mission.api.response.VipActiveResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MissionApi extends BaseApiClient {

    public void fetchVipActive(JsonCallback<VipActiveResponse> callback) {
        post(ApiHostConfig.getHost() + "/member/vip/active", null, callback);
    }

    public void upgradeVip(JsonCallback<VipActiveResponse> callback) {
        post(ApiHostConfig.getHost() + "/member/vip/upgrade", null, callback);
    }

    /**
     * The project id goes into the path, and the six request fields are sent as a map under their
     * own names, including the donor's name, mobile and email.
     */
    public void donate(int projectId, DonationRequest request, JsonCallback<DonationResultResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("periodId", request.periodId);
        params.put("score", request.score);
        params.put("name", request.name);
        params.put("mobile", request.mobile);
        params.put("email", request.email);
        params.put("comment", request.comment);
        post(ApiHostConfig.getHost() + "/donation/project/" + projectId + "/donate", params, callback);
    }

    public void fetchDailyMission(JsonCallback<MissionResponse> callback) {
        get(ApiHostConfig.getHost() + "/task/daily", callback);
    }

    /**
     * Paging values are appended as a page and size query string without further checks.
     */
    public void fetchDonationHistory(int projectId, int page, int size,
                                     JsonCallback<DonationHistoryResponse> callback) {
        get(ApiHostConfig.getHost() + "/donation/project/" + projectId + "/history?page=" + page + "&size=" + size, callback);
    }

    public void fetchProjectDetail(int projectId,
                                   JsonCallback<ProjtDetailResponse> callback) {
        get(ApiHostConfig.getHost() + "/donation/project/" + projectId, callback);
    }

    public void fetchProjects(JsonCallback<ProjtResponse> callback) {
        get(ApiHostConfig.getHost() + "/donation/project", callback);
    }

    /**
     * Unlike the other GET calls here, this one uses the three-argument get with null as its
     * second argument.
     */
    public void fetchUserInfo(JsonCallback<UserInfoResponse> callback) {
        get(ApiHostConfig.getHost() + "/member", null, callback);
    }

    /**
     * The whole list is sent under the single key counter.
     */
    public void submitMissionDone(List<Counter> counters, JsonCallback<MissionResultResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("counter", counters);
        post(ApiHostConfig.getHost() + "/task/done", params, callback);
    }

    public void fetchMyDonationHistory(JsonCallback<DonationProjtListResponse> callback) {
        get(ApiHostConfig.getHost() + "/donation/project/member/history", callback);
    }
}
