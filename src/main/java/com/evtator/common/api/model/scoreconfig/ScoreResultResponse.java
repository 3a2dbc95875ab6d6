/*
 * Extends BaseResponse with a single int payload, which is zero until something assigns it.
 */
package com.evtator.common.api.model.scoreconfig;

import com.evtator.common.net.response.BaseResponse;

public class ScoreResultResponse extends BaseResponse {
    public int data;
}
