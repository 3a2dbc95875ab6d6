package com.bb.aa.encoder;

import com.bb.aa.util.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Encodes the request parameters as the body of an API call: the parameters and the request's
 * nonce as one UTF-8 JSON object.
 */
public class RequestEncoder {

    public byte[] encode(Map<String, ?> params, String nonce) {
        Map<String, Object> body = new LinkedHashMap<>(params);
        body.put("nonce", nonce);
        return JsonUtils.toJson(body).getBytes(StandardCharsets.UTF_8);
    }
}
