/*
 * Response envelope extending BaseResponse whose payload is a single string in data.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

public class CreateDhikrResponse extends BaseResponse {

    public String data;

}
