package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

/**
 * BaseResponse subclass holding one RamadanData, with its content, plan and pray lists, as data.
 */
public class RamadanResponse extends BaseResponse {
    private RamadanData data;

    public RamadanData getData() {
        return data;
    }

    public void setData(RamadanData data) {
        this.data = data;
    }
}
