/*
 * Base response whose data payload is a list of donation History records.
 */
package com.evtator.common.mission.api.response;

import com.evtator.common.mission.api.bean.History;
import com.evtator.common.net.response.BaseResponse;

import java.util.List;

public class DonationHistoryResponse extends BaseResponse {
    public List<History> data;
}
