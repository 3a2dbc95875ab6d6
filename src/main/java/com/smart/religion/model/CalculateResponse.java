/*
 * Response envelope extending BaseResponse whose public data field holds one CalculateData.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

public class CalculateResponse extends BaseResponse {

    public CalculateData data;

    public CalculateResponse() {
    }

}
