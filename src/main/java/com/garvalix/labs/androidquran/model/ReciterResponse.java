/*
 * Network response wrapper that adds a list of ReciterData to the BaseResponse fields; the list is
 * null until setData runs.
 */
package com.garvalix.labs.androidquran.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.List;

public class ReciterResponse extends BaseResponse {

    private List<ReciterData> data;

    public List<ReciterData> getData() {
        return data;
    }

    public void setData(List<ReciterData> data) {
        this.data = data;
    }
}
