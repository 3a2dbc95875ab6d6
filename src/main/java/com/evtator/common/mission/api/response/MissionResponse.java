/*
 * Base response whose DailyMission list sits in a private field reached through getData and
 * setData, unlike sibling responses that expose a public data field.
 */
package com.evtator.common.mission.api.response;

import com.evtator.common.mission.api.bean.DailyMission;
import com.evtator.common.net.response.BaseResponse;

import java.util.List;

public class MissionResponse extends BaseResponse {
    private List<DailyMission> data;

    public List<DailyMission> getData() {
        return data;
    }

    public void setData(List<DailyMission> data) {
        this.data = data;
    }
}
