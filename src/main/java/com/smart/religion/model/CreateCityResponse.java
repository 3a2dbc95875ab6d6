/*
 * Response envelope extending BaseResponse whose data field is a CreateCityResData.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

public class CreateCityResponse extends BaseResponse {

    public CreateCityResData data;

}
