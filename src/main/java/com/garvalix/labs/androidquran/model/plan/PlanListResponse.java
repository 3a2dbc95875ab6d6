package com.garvalix.labs.androidquran.model.plan;

import com.evtator.common.net.response.BaseResponse;
import java.util.List;

/**
 * Response wrapper for the list of reading plans.
 */
public class PlanListResponse extends BaseResponse {

    private List<PlanBean> data;

    public List<PlanBean> getData() {
        return data;
    }

    public void setData(List<PlanBean> data) {
        this.data = data;
    }
}
