/*
 * BaseResponse subtype whose payload is a single StickersData object in the public data field.
 */
package com.smart.religion.ui.activity.maker.model;

import com.evtator.common.net.response.BaseResponse;

public class StickersResponse extends BaseResponse {

    public StickersData data;
}
