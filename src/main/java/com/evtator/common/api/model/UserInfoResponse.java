package com.evtator.common.api.model;

import com.evtator.common.net.response.BaseResponse;

/**
 * Response of /member: the signed-in user's details, null when the server sends none.
 */
public class UserInfoResponse extends BaseResponse {

    private UserInfoDetail data;

    public UserInfoDetail getData() {
        return data;
    }

    public void setData(UserInfoDetail data) {
        this.data = data;
    }
}
