/*
 * Network response wrapper that carries a single PlanDetailsData object on top of the BaseResponse
 * fields.
 */
package com.garvalix.labs.androidquran.model.plan;

import com.evtator.common.net.response.BaseResponse;

public class PlanDetailsResponse extends BaseResponse {

    private PlanDetailsData data;

    public PlanDetailsData getData() {
        return data;
    }

    public void setData(PlanDetailsData data) {
        this.data = data;
    }
}
