/*
 * Response envelope extending BaseResponse whose data field is a list of DhikrItem objects.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;
import com.evtator.common.objectbox.DhikrItem;

import java.util.ArrayList;

public class DhikrResponse extends BaseResponse {
    public ArrayList<DhikrItem> data;
}
