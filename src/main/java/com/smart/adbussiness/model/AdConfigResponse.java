package com.smart.adbussiness.model;

import com.evtator.adcommon.config.AdConfig;
import com.evtator.common.net.response.BaseResponse;
import java.util.List;

/**
 * Wraps the ad position config list. data stays null until set, so check it before use.
 */
public class AdConfigResponse extends BaseResponse {

    private List<AdConfig> data;

    public List<AdConfig> getData() {
        return data;
    }

    public void setData(List<AdConfig> data) {
        this.data = data;
    }
}
