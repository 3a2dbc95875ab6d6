/*
 * Base response whose VipActiveData payload is reached through getData and setData; getData
 * returns null until setData stores a value.
 */
package com.evtator.common.mission.api.response;

import com.evtator.common.net.response.BaseResponse;

public class VipActiveResponse extends BaseResponse {

    private VipActiveData data;

    public VipActiveData getData() {
        return data;
    }

    public void setData(VipActiveData data) {
        this.data = data;
    }
}
