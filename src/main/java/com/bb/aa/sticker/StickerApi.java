/*
 * Requests the sticker list with a GET to the configured API host's /sticker path and passes the
 * StickersResponse to the callback.
 */
package com.bb.aa.sticker;

import com.bb.aa.api.BaseApiClient;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.smart.religion.ui.activity.maker.model.StickersResponse;

public class StickerApi extends BaseApiClient {

    public void fetchStickers(JsonCallback<StickersResponse> callback) {
        get(ApiHostConfig.getHost() + "/sticker", callback);
    }

}
