/*
 * Builds plan endpoint URLs from the configured API host and hands each one, with the caller's
 * callback, to the inherited get or post helper. Two reads fetch one plan's details or the
 * recommended list. The update posts to the same per-plan path that the details read uses.
 */
package com.bb.aa.event;

import com.bb.aa.ha.JsonCallback;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.bb.aa.api.BaseApiClient;
import com.evtator.common.net.response.BaseResponse;
import com.garvalix.labs.androidquran.model.plan.PlanDetailsResponse;
import com.garvalix.labs.androidquran.model.plan.PlanListResponse;

import java.util.HashMap;
import java.util.Map;

public class PlanService extends BaseApiClient {

    /**
     * Gets plan details.
     *
     * @param callback the callback
     */
    public void getPlanDetails(int planId, JsonCallback<PlanDetailsResponse> callback) {
        get(ApiHostConfig.getHost() + "/plan/" + planId, callback);
    }

    /**
     * Gets recommended plans.
     *
     * @param callback the callback
     */
    public void getRecommendedPlans(JsonCallback<PlanListResponse> callback) {
        get(ApiHostConfig.getHost() + "/plan/recommend", callback);
    }

    public void updatePlanProgress(int planId, int progress, int finished, JsonCallback<BaseResponse> callback) {
        // Progress and finished go into a string-keyed map passed as the post parameters; for
        // example, plan id 7 posts to host + "/plan/7".
        Map<String, Object> params = new HashMap<>();
        params.put("progress", progress);
        params.put("finished", finished);
        post(ApiHostConfig.getHost() + "/plan/" + planId, params, callback);
    }
}
