/*
 * Base response whose data splits projects into processing and completed lists.
 */
package com.evtator.common.mission.api.response;

import com.evtator.common.mission.api.bean.ProjtListData;
import com.evtator.common.net.response.BaseResponse;

public class ProjtResponse extends BaseResponse {
    public ProjtListData data;
}
