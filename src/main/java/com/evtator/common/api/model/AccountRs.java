/*
 * A BaseResponse subtype whose data field, with getter and setter, carries one WbAccountData
 * payload.
 */
package com.evtator.common.api.model;

import com.evtator.common.net.response.BaseResponse;

public class AccountRs extends BaseResponse {

    public WbAccountData data;

    public WbAccountData getData() {
        return data;
    }

    public void setData(WbAccountData data) {
        this.data = data;
    }
}
