package com.bb.aa.lf;

import com.bb.aa.api.BaseApiClient;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.garvalix.labs.androidquran.model.TranslationResponse;

/**
 * Fetches the list of Quran translations the server offers (GET /quran/translation).
 */
public class TranslationFetcher extends BaseApiClient {

    public void fetch(JsonCallback<TranslationResponse> callback) {
        get(ApiHostConfig.getHost() + "/quran/translation", callback);
    }
}
