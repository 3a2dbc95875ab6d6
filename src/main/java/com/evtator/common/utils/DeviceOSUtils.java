/*
 * Sorts the running system build into one of four ROM_TYPE values by checking for vendor-specific
 * system properties. getRomType picks how to read them by API level. Above N_MR1 it reads one key
 * at a time through getSystemProperty, which calls the hidden SystemProperties.get by reflection,
 * and through isFlyme. At N_MR1 and below it asks BuildPropReader instead. A failed read gives
 * OTHER rather than an exception.
 */
package com.evtator.common.utils;

import android.os.Build;
import android.text.TextUtils;

import com.bb.aa.util.BuildPropReader;
import com.bb.aa.util.LogUtils;

import java.io.IOException;
import java.lang.reflect.Method;

public class DeviceOSUtils {

    /**
     * Result of getRomType; OTHER is the default when no group of properties matches.
     */
    public enum ROM_TYPE {
        MIUI,
        FLYME,
        EMUI,
        OTHER
    }

    public static ROM_TYPE getRomType() {
        ROM_TYPE romType = ROM_TYPE.OTHER;
        // Above N_MR1 the checks run as MIUI, then EMUI, then FLYME. A key counts as present only
        // when its value is non-empty, so a key set to an empty string is treated as missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.code", "")) ||
                    !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", "")) ||
                    !TextUtils.isEmpty(getSystemProperty("ro.miui.internal.storage", ""))) {
                romType = ROM_TYPE.MIUI;
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level", "")) ||
                    !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", "")) ||
                    !TextUtils.isEmpty(getSystemProperty("ro.confg.hw_systemversion", ""))) {
                romType = ROM_TYPE.EMUI;
            } else if (isFlyme()) {
                romType = ROM_TYPE.FLYME;
            }
        } else {
            // All three flags are computed before any is tested, and then EMUI, MIUI and FLYME are
            // tried in that order. When several groups match, the earliest one in that order wins.
            try {
                BuildPropReader buildPropReader = BuildPropReader.getInstance();
                boolean isEmui = buildPropReader.hasProperty("ro.build.version.emui") ||
                        buildPropReader.hasProperty("ro.build.hw_emui_api_level") ||
                        buildPropReader.hasProperty("ro.miui.internal.storage");
                boolean isMiui = buildPropReader.hasProperty("ro.miui.ui.version.code") ||
                        buildPropReader.hasProperty("ro.miui.ui.version.name") ||
                        buildPropReader.hasProperty("ro.miui.ui.version.name");
                boolean isFlyme = buildPropReader.hasProperty("persist.sys.use.flyme.icon") ||
                        buildPropReader.hasProperty("ro.meizu.setupwizard.flyme") ||
                        buildPropReader.hasProperty("ro.flyme.published");
                if (isEmui) {
                    romType = ROM_TYPE.EMUI;
                } else if (isMiui) {
                    romType = ROM_TYPE.MIUI;
                } else if (isFlyme) {
                    romType = ROM_TYPE.FLYME;
                } else if (buildPropReader.hasProperty("ro.build.display.id")) {
                    String romName = buildPropReader.getProperty("ro.build.display.id");
                    if (!TextUtils.isEmpty(romName) && romName.contains("Flyme")) {
                        romType = ROM_TYPE.FLYME;
                    }
                }
            } catch (IOException e) {
                if (LogUtils.enabled) {
                    LogUtils.logDebug("Exception：" + e.getMessage());
                }
            }
        }
        return romType;
    }

    /**
     * Returns defaultVal when the class or method cannot be found or the call fails, so callers
     * see a failed read and an unset property alike. The Class object is passed as the invoke
     * receiver, which a static method ignores.
     */
    public static String getSystemProperty(String propName, String defaultVal) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class, String.class);
            String result = (String) getMethod.invoke(clazz, propName, defaultVal);
            return result;
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Lower-cases the display id before the substring test, so any capitalisation matches. An
     * empty id, or one that could not be read, gives false.
     */
    public static boolean isFlyme() {
        String disPlay = getSystemProperty("ro.build.display.id", "");
        if (TextUtils.isEmpty(disPlay)) {
            return false;
        } else {
            return disPlay.contains("flyme") || disPlay.toLowerCase().contains("flyme");
        }
    }

}
