package com.bb.aa.ga;

import android.util.Base64;

import com.bb.aa.util.DeviceUtils;

import java.nio.charset.StandardCharsets;

/**
 * Opens a protected API response: the body is the Base64 form of the JSON text and the
 * Signature-Secret header carries the MD5 of that text. A body whose text does not match the
 * signature is refused.
 */
public final class CryptoHelper {
    private static final CryptoHelper INSTANCE = new CryptoHelper();

    /**
     * Receives the opened JSON text.
     */
    public interface Callback {
        void onDecrypted(String text);
    }

    public static CryptoHelper getInstance() {
        return INSTANCE;
    }

    public void decrypt(String response, String signature, Callback callback) {
        String text = new String(Base64.decode(response, Base64.DEFAULT), StandardCharsets.UTF_8);
        if (signature == null || !signature.equalsIgnoreCase(DeviceUtils.md5(text))) {
            throw new IllegalStateException("Response signature does not match");
        }
        callback.onDecrypted(text);
    }
}
