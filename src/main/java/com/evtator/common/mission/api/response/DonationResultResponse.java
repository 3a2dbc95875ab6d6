/*
 * Base response wrapping a single DonationResult as its data payload.
 */
package com.evtator.common.mission.api.response;

import com.evtator.common.mission.api.bean.DonationResult;
import com.evtator.common.net.response.BaseResponse;

public class DonationResultResponse extends BaseResponse {

    public DonationResult data;
}
