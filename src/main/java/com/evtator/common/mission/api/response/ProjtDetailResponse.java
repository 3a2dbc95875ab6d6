/*
 * Base response holding a single ProjtDetail as its data payload.
 */
package com.evtator.common.mission.api.response;

import com.evtator.common.mission.api.bean.ProjtDetail;
import com.evtator.common.net.response.BaseResponse;

public class ProjtDetailResponse extends BaseResponse {
    public ProjtDetail data;
}
