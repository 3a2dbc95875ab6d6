package com.app.base.sign;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.storage.KeyValueStore;

import java.nio.charset.StandardCharsets;

/**
 * Keys that sign the API requests (RequestHeaders). They belong to the API server the app talks
 * to, so they are settings kept next to the API host (storage "apiHost", keys key_signature_key
 * and key_ticket_key, as UTF-8 bytes); an unset key is empty.
 */
public final class SignKeys {
    private static final String KEY_SIGNATURE_KEY = "key_signature_key";
    private static final String KEY_TICKET_KEY = "key_ticket_key";

    public static KeyValueStore getPreferences() {
        return KVStorage.openSingleProcessStorage("apiHost");
    }

    public static byte[] getSignatureKey() {
        return getPreferences().getString(KEY_SIGNATURE_KEY, "").getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] getTicketKey() {
        return getPreferences().getString(KEY_TICKET_KEY, "").getBytes(StandardCharsets.UTF_8);
    }
}
