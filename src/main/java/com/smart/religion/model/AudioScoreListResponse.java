/*
 * Response envelope extending BaseResponse that carries a list of AudioScoreItem entries, null
 * until set.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

public class AudioScoreListResponse extends BaseResponse {
    private ArrayList<AudioScoreItem> data;

    public ArrayList<AudioScoreItem> getData() {
        return data;
    }

    public void setData(ArrayList<AudioScoreItem> data) {
        this.data = data;
    }
}
