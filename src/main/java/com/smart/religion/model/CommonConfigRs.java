package com.smart.religion.model;

import com.evtator.common.api.model.Config;
import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

/**
 * Response of /common/config: the list of common settings, null when the server sends none.
 */
public class CommonConfigRs extends BaseResponse {

    public ArrayList<Config> data;
}
