/*
 * Extends BaseResponse with one ScoreConfig payload in a public field, which stays null until
 * something assigns it.
 */
package com.evtator.common.api.model.scoreconfig;

import com.evtator.common.net.response.BaseResponse;

public class ScoreConfigResponse extends BaseResponse {
    public ScoreConfig data;
}
