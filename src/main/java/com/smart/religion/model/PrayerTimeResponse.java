/*
 * BaseResponse subclass whose data field holds one PrayerTimeData.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

public class PrayerTimeResponse extends BaseResponse {
    public PrayerTimeData data;
}
