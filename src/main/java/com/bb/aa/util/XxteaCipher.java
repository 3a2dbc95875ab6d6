/*
 * Encrypts and decrypts bytes with an XXTEA-style cipher over little-endian 32-bit words. encrypt
 * packs the data with iToI and adds a trailing byte-length word, pads the key with padKey,
 * transforms the words in place with encryptWords and unpacks every word with iToB. decrypt runs
 * the same steps in reverse and trims the output to the stored length. Both word routines apply
 * mix to each word for 6 + 52/words rounds.
 */
package com.bb.aa.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * XXTEA加密解密
 * <pre>
 * decrypt byte[] newArr = XxteaCipher.decrypt(byte[], String);
 * encrypt byte[] newArr = XxteaCipher.encrypt(byte[], byte[]);
 * </pre>
 *
 */
public final class XxteaCipher {

    /**
     * 加密工作(数字转换)
     */
    public static int mix(int sum, int y, int z, int p, int e, int[] k) {
        // Java applies + before ^, so the result is the first two terms summed, XORed with the
        // last two summed; the key index (p & 3) ^ e always lies in 0..3.
        return (z >>> 7 ^ y << 2) + (y >>> 5 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
    }

    /**
     * 解密 (普通)
     * @param data 要解密的数据
     * @param key 密钥(UTF-8字符串密码)
     * @return 解密后的数据
     */
    public static final byte[] decrypt(byte[] data, String key) {
        try {
            // The UTF-8 key bytes then go through padKey, so keys longer than 16 bytes are cut.
            return decrypt(data, key.getBytes("UTF-8"));

        } catch (UnsupportedEncodingException e) {

            return null;
        }
    }

    /**
     * 解密 (带密钥版本)
     * @param data 要解密的数据
     * @param key 密钥(数字密码, 长度通常为16)
     * @return 解密后的数据
     */
    public static final byte[] decrypt(byte[] data, byte[] key) {

        if (data.length == 0)
            return data;

        // Data whose length is not a multiple of 4 is zero-filled in its last word; iToB returns
        // null if the decrypted length word is out of range, as with a wrong key.
        int[] v = iToI(data, false);
        int[] k = iToI(padKey(key), false);
        decryptWords(v, k);
        return iToB(v, true);
    }

    /**
     * 解密工作
     */
    public static int[] decryptWords(int[] v, int[] k) {

        int DELTA = 0x9e3779b9;

        int n = v.length - 1;

        if (n < 1)
            return v;

        // The round count is 6 + 52 / words, so 4 words give 19 rounds; sum starts at rounds ×
        // DELTA, wrapping mod 2^32, and steps back down to 0.
        int q = 6 + 52 / (n + 1);

        int z = v[n];
        int sum = q * DELTA;
        int y = v[0];

        while (sum != 0) {

            int e = sum >>> 2 & 3;

            int p;

            for (p = n; p > 0; p--) {

                z = v[p - 1];
                y = v[p] -= mix(sum, y, z, p, e, k);
            }

            z = v[n];
            y = v[0] -= mix(sum, y, z, p, e, k);
            sum -= DELTA;

        }

        return v;
    }

    /**
     * 加密
     */
    public static final byte[] encrypt(byte[] data, byte[] key) {

        if (data.length == 0) {
            return data;
        }

        // Five data bytes become 2 words plus a length word, giving a 12-byte ciphertext; empty
        // data comes back as the same empty array.
        int[] v = iToI(data, true);
        int[] k = iToI(padKey(key), false);
        encryptWords(v, k);
        return iToB(v, false);
    }

    /**
     * Encrypts and returns the result as Base64 text on one line.
     */
    public static final String encryptToString(byte[] data, byte[] key) {
        return Base64.encodeToString(encrypt(data, key), Base64.NO_WRAP);
    }

    /**
     * 加密工作
     */
    public static int[] encryptWords(int[] v, int[] k) {
        int DELTA = 0x9e3779b9;


        int n = v.length - 1;

        if (n < 1)
            return v;

        // Runs the same number of rounds forward, adding DELTA to sum before each round and
        // changing the words in place.
        for (int q = 6 + 52 / (n + 1), z = v[n], y, sum = 0, e; q-- > 0; ) {

            sum += DELTA;
            e = sum >>> 2 & 3;

            for (int p = 0; p < n; p++) {

                y = v[p + 1];
                z = v[p] += mix(sum, y, z, p, e, k);
            }

            y = v[0];
            z = v[n] += mix(sum, y, z, n, e, k);
        }

        return v;
    }

    /**
     * 密钥处理
     */
    public static byte[] padKey(byte[] key) {
        // A 16-byte key is returned as the same array; shorter keys are zero-filled and longer
        // ones truncated to 16 bytes.
        if (key.length == 16) {
            return key;
        }
        byte[] tmp = new byte[16];
        if (key.length < 16) {
            System.arraycopy(key, 0, tmp, 0, key.length);
        } else {
            System.arraycopy(key, 0, tmp, 0, 16);
        }
        return tmp;
    }

    /**
     * 整数数组转换为字节
     */
    public static byte[] iToB(int[] v, boolean includeLen) {
        int n = v.length << 2;

        int m;
        if (includeLen) {
            m = v[v.length - 1];

            n -= 4;

            // The last word holds the byte count m, which must lie within 3 below n, the byte size
            // of the other words: with 3 words n is 8, so m must be 5 to 8, and anything else
            // gives null.
            if (m < n - 3 || m > n) {
                return null;
            }

            n = m;

        }

        byte[] bytes = new byte[n];

        for (int i = 0; i < n; ++i) {
            // Byte i comes from word i/4 at bit offset 8 × (i % 4), least significant byte first.
            bytes[i] = (byte) (v[i >>> 2] >>> ((i & 3) << 3));
        }

        return bytes;
    }

    /**
     * 字节转换为数字(length>0或有数值时调用)
     */
    public static int[] iToI(byte[] bytes, boolean includeLen) {
        int v[];
        int n = ((bytes.length & 3) == 0 ? (bytes.length >>> 2) : ((bytes.length >>> 2) + 1));
        if (includeLen) {
            v = new int[n + 1];
            v[n] = bytes.length;
        } else
            v = new int[n];

        int i = 0;
        int len = bytes.length;

        while (i < len) {
            // Bytes {1,2,3,4,5} pack to 0x04030201 and 0x00000005, plus a length word of 5 when
            // includeLen is set.
            v[i >>> 2] |= (bytes[i] & 0xff) << ((i & 3) << 3);
            i = i + 1;
        }
        return v;
    }
}
