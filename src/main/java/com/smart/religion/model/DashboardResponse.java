/*
 * Response envelope extending BaseResponse whose data field holds one DashboardData.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

public class DashboardResponse extends BaseResponse {

    public DashboardData data;
}
