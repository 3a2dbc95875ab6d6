/*
 * Converts between strings and zlib-format bytes using java.util.zip streams held entirely in
 * memory. Both directions return null for null or empty input. On an IOException they log when
 * LogUtils.enabled is set and return whatever bytes had been produced so far.
 */
package com.bb.aa.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class ZlibUtils {
    /**
     * zlib压缩
     *
     * @param content 需要压缩的内容
     * @return 压缩后的byte[]
     */
    public static byte[] compress(String content, String charset) {
        if (content == null || content.length() == 0) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream ios;
        try {
            // close() finishes the deflate stream and writes its trailer. An unsupported charset
            // throws UnsupportedEncodingException, which is an IOException, so the result is an
            // empty array.
            ios = new DeflaterOutputStream(baos);
            ios.write(content.getBytes(charset));
            ios.close();
        } catch (IOException e) {
            if (LogUtils.enabled) {
                LogUtils.logWithTag("Compress zlib error. Cause:", e.getMessage());
            }
        }
        return baos.toByteArray();
    }

    public static byte[] decompress(byte[] content) {
        if (content == null || content.length == 0) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ByteArrayInputStream bais = new ByteArrayInputStream(content);

        try (InflaterInputStream iis = new InflaterInputStream(bais)) {
            byte[] buff = new byte[1024];
            int count;
            // Reads in 1 KB chunks until read returns -1. Corrupt input raises ZipException, which
            // is caught as an IOException after any bytes already written.
            while ((count = iis.read(buff)) >= 0) {
                baos.write(buff, 0, count);
            }
        } catch (IOException e) {
            if (LogUtils.enabled) {
                LogUtils.logWithTag("Uncompress zlib error. Cause:", e.getMessage());
            }
        }
        return baos.toByteArray();
    }
}
