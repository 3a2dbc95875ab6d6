/*
 * Response envelope extending BaseResponse carrying one DashboardTotalUseData in its data field.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

public class DashboardTotalUseTimeResponse extends BaseResponse {

    public DashboardTotalUseData data;
}
