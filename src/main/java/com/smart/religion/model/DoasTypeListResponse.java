/*
 * Response envelope extending BaseResponse whose data field is a list of DoasTypeListInfo.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

public class DoasTypeListResponse extends BaseResponse {

    public ArrayList<DoasTypeListInfo> data;
}
