/*
 * Network response whose data field carries the list of AdDisplayStrategyItem entries, on top of
 * what BaseResponse supplies.
 */
package com.smart.adbussiness.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.List;

public class AdDisplayStrategyResponse extends BaseResponse {

    private List<AdDisplayStrategyItem> data;

    public List<AdDisplayStrategyItem> getData() {
        return data;
    }

    public void setData(List<AdDisplayStrategyItem> data) {
        this.data = data;
    }
}
