/*
 * A BaseResponse subtype whose data field carries a list of StartViewTheme entries.
 */
package com.evtator.common.api.model;

import com.evtator.common.net.response.BaseResponse;
import com.evtator.common.objectbox.StartViewTheme;

import java.util.ArrayList;

public class StartThemeResponse extends BaseResponse {

    public ArrayList<StartViewTheme> data;
}
