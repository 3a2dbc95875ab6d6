/*
 * Response envelope extending BaseResponse whose data field is a list of FridayMsgItem.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

public class FridayMsgResponse extends BaseResponse {

    public ArrayList<FridayMsgItem> data;
}
