/*
 * Converts between JSON text and Java objects using three libraries. fastjson handles single
 * objects in both directions, Gson parses JSON arrays into typed lists, and org.json builds JSON
 * from nested maps and lists. Failures are logged when logging is enabled and turned into an empty
 * or null result instead of being thrown, except from toJsonObject and toJsonArray.
 */
package com.bb.aa.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析
 */
public class JsonUtils {

    public static Gson gson = new Gson();
    /**
     * 字典解析成jsonObject
     */
    public static JSONObject toJsonObject(HashMap<String, Object> param) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof HashMap) {
                value = toJsonObject((HashMap) value);
            } else if (value instanceof ArrayList) {
                value = toJsonArray((ArrayList) value);
            }
            jsonObject.put(entry.getKey(), value);
        }
        return jsonObject;
    }

    public static String toJson(Object object) {
        String json = "";
        try {
            // Returns "" if serialization throws.
            json = JSON.toJSONString(object);
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + e.getMessage());
            }
        }
        return json;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        T obj = null;
        // Returns null both for empty input and for text that fastjson cannot parse.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            obj = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + e.getMessage());
            }
        }
        return obj;
    }

    /**
     * 列表数据解析
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        // Returns an empty list for empty input or non-array JSON. If one element fails to
        // convert, the elements converted before it are kept.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList();
        }
        ArrayList<T> tmpList = new ArrayList<>();
        try {
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(json)
                    .getAsJsonArray();
            for (JsonElement element : array) {
                tmpList.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug(e.getMessage());
            }
        }
        return tmpList;
    }

    /**
     * 字典解析成json字符串
     */
    public static String toJsonString(HashMap<String, Object> param) {
        try {
            JSONObject object = toJsonObject(param);
            return object.toString();
        } catch (Throwable e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
        return "";
    }

    /**
     * Mirror of toJsonObject for lists: nested HashMap and ArrayList elements are converted
     * recursively, and element order is preserved.
     */
    public static JSONArray toJsonArray(ArrayList<Object> param) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object value : param) {
            if (value instanceof HashMap) {
                value = toJsonObject((HashMap) value);
            } else if (value instanceof ArrayList) {
                value = toJsonArray((ArrayList) value);
            }
            jsonArray.put(value);
        }
        return jsonArray;
    }
}
