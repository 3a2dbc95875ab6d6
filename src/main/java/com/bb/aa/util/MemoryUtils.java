/*
 * Decides from configured thresholds whether memory is sufficient, using the JVM heap limits or
 * total device RAM read from /proc/meminfo. When no threshold is configured, both checks answer
 * true.
 */
package com.bb.aa.util;

import java.io.BufferedReader;
import java.io.FileReader;

public final class MemoryUtils {

    //DICT_PRAYTIME_MIN_RAM
    public static boolean hasEnoughMaxMemory(){
        // Threshold in MB; a non-numeric value makes Integer.parseInt throw NumberFormatException
        // to the caller.
        String confValue = ConfigCache.getConfigValue("DICT_PRAYTIME_MIN_RAM","min");
        if (DeviceUtils.isEmptyOrNull(confValue)){
            return true;
        }
        int min = Integer.parseInt(confValue);
        float max = (float) (Runtime.getRuntime().maxMemory() * (1.0/ (1024*1024)));
        float total = (float) (Runtime.getRuntime().totalMemory() * (1.0 / (1024*1024)));
        if(LogUtils.enabled){
            LogUtils.logDebug("maxMemory:"+max+"  totalMemory:"+total);
        }
        // Headroom is maxMemory minus totalMemory in MB. For example, max 512, total 200 and min
        // 256 give 312 >= 256, which is true.
        return (max - total) >= min;
    }

    public static boolean hasEnoughFreeMemory(){
        String confValue = ConfigCache.getConfigValue("DICT_APP_KEEPLIVE_CLOSE_PAGE","memory");
        if (DeviceUtils.isEmptyOrNull(confValue)){
            return true;
        }
        int memony = Integer.parseInt(confValue);
        float totalMemory = getTotalMemoryMb();
        if(LogUtils.enabled){
            LogUtils.logDebug("totalMemory:"+totalMemory+"  memony:"+memony);
        }
        // Needs total RAM strictly above the threshold; if /proc/meminfo cannot be read, total is
        // 0 and any positive threshold fails.
        return (totalMemory - memony) > 0;
    }

    public static int getTotalMemoryMb() {
        String str1 = "/proc/meminfo";// 系统内存信息文件
        String str2;
        int initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(
                localFileReader, 8192);
            // The first line has the form "MemTotal: <n> kB", so token 1 after splitting on
            // whitespace is the size in kB.
            str2 = localBufferedReader.readLine().split("\\s+")[1];// 读取meminfo第一行，系统总内存大小

            localBufferedReader.close();
            if (str2 != null) {
                // kB is converted to MB and rounded up. For example, 3882540 kB / 1024 = 3791.54,
                // which gives 3792.
                initial_memory = (int) Math.ceil(new Float(Float.valueOf(str2) / 1024F).doubleValue());
            }

        } catch (Exception ex) {
            LogUtils.logInfo(ex.getMessage());
        }
        return  initial_memory;
    }
}
