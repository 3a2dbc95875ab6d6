package com.garvalix.labs.androidquran.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.List;

/**
 * Response wrapper for the list of translations the server offers.
 */
public class TranslationResponse extends BaseResponse {

    private List<TranslationData> data;

    public List<TranslationData> getData() {
        return data;
    }

    public void setData(List<TranslationData> data) {
        this.data = data;
    }
}
