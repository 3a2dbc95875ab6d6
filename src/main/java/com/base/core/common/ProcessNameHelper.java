package com.base.core.common;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Name of the process this code runs in.
 */
public final class ProcessNameHelper {
    /**
     * Asks the platform on Android P and later, otherwise reads /proc/self/cmdline. Gives null
     * when the name cannot be read.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            while (length < buffer.length && (read = in.read()) > 0) {
                buffer[length++] = (byte) read;
            }
            return length > 0 ? new String(buffer, 0, length, StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
