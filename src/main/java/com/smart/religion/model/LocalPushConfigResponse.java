package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

/**
 * Extends BaseResponse with a data list of PushConfigItem entries. The list stays null until set,
 * so check it before iterating.
 */
public class LocalPushConfigResponse extends BaseResponse {
    private ArrayList<PushConfigItem> data;

    public ArrayList<PushConfigItem> getData() {
        return data;
    }

    public void setData(ArrayList<PushConfigItem> data) {
        this.data = data;
    }
}
