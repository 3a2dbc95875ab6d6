/*
 * Base response carrying a list of ProjtDetail entries as its data payload.
 */
package com.evtator.common.mission.api.response;

import com.evtator.common.mission.api.bean.ProjtDetail;
import com.evtator.common.net.response.BaseResponse;

import java.util.List;

public class DonationProjtListResponse extends BaseResponse {
    public List<ProjtDetail> data;
}
