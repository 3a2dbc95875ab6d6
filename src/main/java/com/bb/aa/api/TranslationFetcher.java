package com.bb.aa.api;

import com.bb.aa.ha.JsonCallback;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.evtator.common.event.ShareImgeResponse;

/**
 * Fetches the backgrounds offered for sharing an ayah as a picture (GET /quran/share/image).
 */
public class TranslationFetcher extends BaseApiClient {

    public void fetch(JsonCallback<ShareImgeResponse> callback) {
        get(ApiHostConfig.getHost() + "/quran/share/image", callback);
    }

    public void fetchShareImages(JsonCallback<ShareImgeResponse> callback) {
        fetch(callback);
    }
}
