/*
 * Assembles the HTTP headers for one API request. Device and app fields are built once into a
 * shared static cache under the class lock. Each call copies that cache and adds the token,
 * language, encoded user agent and network signature. It then adds signing headers derived from
 * the request parameter string and a timestamp. When logging is enabled, it logs a copy of the
 * headers with the token masked.
 */
package com.app.base.net;

import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.app.base.sign.SignKeys;
import com.bb.aa.v3.VersionUtils;
import com.bb.aa.util.XxteaCipher;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.UserPrefs;
import com.evtator.common.base.BaseApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口请求添加Header
 */

public class RequestHeaders {

    public static final String TAG = "a";

    /**
     * Filled lazily on the first call and never rebuilt, so device and app values stay as they
     * were when the process started.
     */
    public static HashMap<String, String> headerCache;

    public static Map<String, String> buildHeaders(String paramsString) {

        // Taken once at the start, so the same value feeds the signature hash and the Timestamp
        // header.
        long timestamp = System.currentTimeMillis();
        Map<String, String> header;
        synchronized (RequestHeaders.class) {
        if (headerCache == null) {
            headerCache = new HashMap<>();
            headerCache.put("User-Agent-Platform", "android");
            headerCache.put("User-Agent-Device-Type", Build.MODEL.replace('/', '_'));
            headerCache.put("User-Agent-Device-Id", Settings.Secure.getString(BaseApp
                    .getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
            headerCache.put("User-Agent-Channel", DeviceUtils.getAppChannel(BaseApp
                    .getInstance()));
            headerCache.put("User-Agent-System-Version", Build.VERSION.RELEASE);
            headerCache.put("User-Agent-App-Version", VersionUtils.getVersionName(BaseApp.getInstance()));
        }
        // The copy lets per-request headers be added without touching the shared cache, and it
        // keeps insertion order.
        header = new LinkedHashMap<>(headerCache);
        }
        // Authentication is left out entirely when there is no token, for example before login.
        if (DeviceUtils.isNotEmpty(UserPrefs.getToken())) {
            header.put("Authentication", UserPrefs.getToken());
        }
        header.put("User-Agent-Language", DeviceInfo.getRegionCode());
        String userAgent = DeviceInfo.getUserAgent();
        // If the encoding is rejected, the user agent is sent unencoded.
        try {
            userAgent = URLEncoder.encode(userAgent, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            if (LogUtils.enabled) {
                LogUtils.logDebug(e1.getMessage());
            }
        }
        header.put("User-Agent-Client", userAgent);
        header.put("User-Agent-NetWork", DeviceInfo.getDeviceSignature());
        String signature;
        String secret;
        String ticket;
        try {
            // The parameter bytes are encrypted with the signature key and then Base64-encoded as
            // URL-safe text on a single line.
            signature = Base64.encodeToString(XxteaCipher.encrypt(paramsString
                    .getBytes(), SignKeys.getSignatureKey()), Base64.URL_SAFE | Base64.NO_WRAP);
            // The secret is built from the encoded signature before that variable is overwritten
            // by its hash below.
            secret = DeviceUtils.swapSegments(signature);
            ticket = XxteaCipher.encryptToString(paramsString
                    .getBytes(), SignKeys.getTicketKey());
            // The final signature is md5 of (md5 of the encoded ciphertext, followed by the
            // timestamp digits).
            signature = DeviceUtils.md5(DeviceUtils.md5(signature) +
                    timestamp);
            header.put("Signature", signature);
            header.put("Signature-Secret", URLEncoder.encode(secret));
            header.put("Signature-Ticket", URLEncoder.encode(ticket));
            header.put("Timestamp", String.valueOf(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (LogUtils.enabled) {
            // keep the auth token out of the log output
            Map<String, String> logged = new LinkedHashMap<>(header);
            if (logged.containsKey("Authentication")) {
                logged.put("Authentication", "***");
            }
            LogUtils.logChunked(TAG, JSON.toJSONString(logged));
        }
        return header;
    }
}
