/*
 * Network response whose data field holds a list of ReaderConfig entries alongside the base
 * response fields.
 */
package com.garvalix.labs.androidquran.voice.model;

import com.evtator.common.net.response.BaseResponse;
import com.evtator.common.objectbox.ReaderConfig;

import java.util.ArrayList;

public class ReaderConfigResponse extends BaseResponse {
    public ArrayList<ReaderConfig> data;
}
