/*
 * Network response wrapper that adds a list of DailyQuranData entries to the BaseResponse fields;
 * data stays null until set.
 */
package com.garvalix.labs.androidquran.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.List;

public class DailyQuranResponse extends BaseResponse {

    private List<DailyQuranData> data;

    public List<DailyQuranData> getData() {
        return data;
    }

    public void setData(List<DailyQuranData> data) {
        this.data = data;
    }
}
