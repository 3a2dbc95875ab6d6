/*
 * Response envelope extending BaseResponse whose data field is a list of DoasSceneItemInfo.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

public class DoasSceneInfoResponse extends BaseResponse {

    public ArrayList<DoasSceneItemInfo> data;

}
