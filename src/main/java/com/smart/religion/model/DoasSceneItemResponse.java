/*
 * Response envelope extending BaseResponse carrying a single DoasSceneItemInfo in data.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

public class DoasSceneItemResponse extends BaseResponse {


    public DoasSceneItemInfo data;

}
