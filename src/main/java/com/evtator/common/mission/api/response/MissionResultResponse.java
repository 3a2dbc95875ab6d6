/*
 * Base response wrapping one MissionResult with score, balance and popup text.
 */
package com.evtator.common.mission.api.response;

import com.evtator.common.mission.api.bean.MissionResult;
import com.evtator.common.net.response.BaseResponse;

public class MissionResultResponse extends BaseResponse {
    public MissionResult data;
}
