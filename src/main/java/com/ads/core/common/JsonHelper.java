package com.ads.core.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the ad measurement code: a box of a view on screen, and a put that never throws.
 */
public final class JsonHelper {

    /**
     * The view's box as {"x", "y", "width", "height"}, in pixels as given.
     */
    public static JSONObject createViewInfo(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        put(json, "x", x);
        put(json, "y", y);
        put(json, "width", width);
        put(json, "height", height);
        return json;
    }

    /**
     * Puts the value under key; a null key or a value JSON can't hold is skipped.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException | NullPointerException e) {
            // the entry is left out
        }
    }
}
