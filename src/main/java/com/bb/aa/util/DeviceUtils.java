/*
 * Static helpers for device identity, text and stream handling, URL and file-name building, number
 * formatting, keyword highlighting and random text. Identity data flows through getMacAddress2,
 * which picks a MAC source by SDK level; getDeviceId(Context, long) combines that MAC with the ROM
 * type, build fields, Android ID and version name. On SDK 24 and above the MAC lookups form a
 * chain: the interface holding the first IPv4 address, then the first interface with a hardware
 * address, then a busybox command read through execCommandLines. Several string helpers treat the
 * literal text "null" like an empty string, through isEmptyOrNull. The class's only static field
 * is randomChars, which randomString reads, and methods without a Context use the application from
 * Utils.getApp().
 */
package com.bb.aa.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.app.imageutil.IoUtils;
import com.bb.aa.v3.VersionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.evtator.common.utils.DeviceOSUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Pattern;

public class DeviceUtils {

    /**
     * Pool of characters that randomString draws from; it is public and assigned in the static
     * block, so any caller can replace it and change later output.
     */
    public static String randomChars;

    static {
        Pattern.compile("^(\\d{1,3}(\\.\\d{1,3}){0,2}).*$");
        randomChars = "~!`";
        Pattern.compile("[^a-z0-9A-Z`~!@#\\$%\\^&\\*\\(\\)\\-_=\\+\\[\\]\\{\\}\\\\\\|;:'\",<\\.>\\/\\?]");
    }

    /**
     * Reads the APP_CHANNEL entry from the application's manifest meta-data. The value is appended
     * to "", so a missing entry comes back as the text "null", which isEmptyOrNull treats as
     * empty; an unknown package gives "".
     */
    public static String getAppChannel(Context context) {
        String channel = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel += appInfo.metaData.getString("APP_CHANNEL");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return channel;
    }

    /**
     * Builds a long identifier by plain concatenation, with "_" only between brand and model:
     * "android", the ROM type name, the Android release, brand, model, Android ID, "V", the
     * version name, the MAC from getMacAddress2 and finally now as formatted by DateUtils. Every
     * "/" in the ROM type, brand, model and Android ID becomes "_".
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context, long now) {
        StringBuilder deviceId = new StringBuilder();

        String randomId = DateUtils.formatDateTime(now);
        deviceId.append("android");
        try {
            // If the ROM type lookup throws, that piece is left out and the rest of the id is
            // still built.
            deviceId.append(DeviceOSUtils.getRomType().name().replace('/', '_'));
        } catch (Exception ignored) {
        }
        return deviceId.append(Build.VERSION.RELEASE)
                .append(Build.BRAND.replace('/', '_')).append("_")
                .append(Build.MODEL.replace('/', '_')).append(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).replace('/', '_'))
                .append("V")
                .append(VersionUtils.getVersionName(context))
                .append(DeviceUtils.getMacAddress2(context))
                .append(randomId).toString();
    }

    /**
     * The id sent as "deviceToken" with the events: the Android ID, as EventTracker sends it.
     */
    public static String getDeviceToken() {
        // Resolves through the one-argument getDeviceId, not the timestamped composite
        // getDeviceId(Context, long).
        return getDeviceId(Utils.getApp());
    }

    /**
     * Uses the application context from Utils.getApp(), so it can be called without a Context.
     */
    public static String getAndroidID() {
        return getAndroidId(Utils.getApp());
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The Android release, such as "13".
     */
    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Same SDK-based dispatch as getMacAddress2, using the application context.
     */
    public static String getMacAddress() {
        return getMacAddress2(Utils.getApp());
    }

    public static boolean hasWifiStatePermission(Context context) {
        // checkCallingOrSelfPermission passes if either the IPC caller or this app holds
        // ACCESS_WIFI_STATE; a grant is logged only when LogUtils is enabled.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            if(LogUtils.enabled) LogUtils.logWithTag("----->NetInfoManager", "isAccessWifiStateAuthorized:access wifi state is enabled");
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmptyOrNull(String text) {
        // Returns true for null, "" and the exact text "null"; "NULL" or " null" return false
        // because only an exact match counts.
        if (!TextUtils.isEmpty(text)) {
            if (text.equals("null")) {
                return true;
            }
        }
        return TextUtils.isEmpty(text);
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 判断字符串是否非空
     */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 读取文件
     *
     * @param filePath 文件路径
     * @throws Exception
     */
    public static String readFile(String filePath) throws Exception {
        //获取文件的内容
        FileReader fileReader = new FileReader(filePath);
        // The whole file is read into memory through readAll before the reader is closed.
        String fileContent = readAll(fileReader);
        fileReader.close();
        return fileContent;
    }

    /**
     * 读取流
     *
     * @return 字符串
     */
    public static String readStream(InputStream inStream) {
        return readStreamWithEncoding(inStream, "utf-8");
    }

    public static String readStreamWithEncoding(InputStream inStream, String encoding) {
        StringBuilder result = new StringBuilder();
        try {
            // Every line, including the last, gets a "\n", so "a\r\nb" becomes "a\nb\n" and an
            // empty stream gives "".
            BufferedReader br = new BufferedReader(new InputStreamReader(inStream, encoding));
            String line = "";
            while ((line = br.readLine()) != null) {
                result.append(line).append("\n");
            }
            // The reader and the caller's stream are both closed here; on an IOException,
            // including an unknown encoding, the remaining steps are skipped and the text read so
            // far is returned.
            br.close();
            inStream.close();
        } catch (IOException e1) {

        }
        return result.toString();
    }

    public static String readAll(Reader rd) throws Exception {
        StringBuilder sb = new StringBuilder();
        int cp;
        char[] buffer = new char[4096];
        // Reads chunks of up to 4096 chars until read returns -1; the reader is left open for the
        // caller to close.
        cp = rd.read(buffer);
        while (cp >= 0) {
            sb.append(buffer, 0, cp);
            cp = rd.read(buffer);
        }
        return sb.toString();
    }

    /**
     * <br>判断字符串是否为null，如果是则转化为""空字符串</br>
     */
    public static String nullToEmpty(String text) {
        // Maps null and the exact text "null" to "" and returns any other value unchanged;
        // nullToEmptyStr below behaves the same.
        return (text != null && (!text.equals("null")) ? text : "");
    }

    /**
     * <br>判断字符串是否为null，如果是则转化为""空字符串</br>
     */
    public static String nullToEmptyStr(String text) {
        return (text != null && (!text.equals("null")) ? text : "");
    }

    public static int parseIntSafe(String s) {
        // Returns 0 for null, "", "null" and anything Integer.parseInt rejects: "12" gives 12, but
        // "12a", " 12" or "3000000000" give 0.
        if (DeviceUtils.isEmptyOrNull(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * 交换两个字符串片段
     */
    public static String swapSegments(String text) {
        StringBuilder sb = new StringBuilder(text);
        // Swaps characters 4 to 7 with the last four characters, so "abcdefghijkl" becomes
        // "abcdijklefgh". Text shorter than 8 characters makes substring throw.
        String seg = text.substring(4, 8);
        sb.replace(4, 8, text.substring(text.length() - 4));
        sb.replace(text.length() - 4, text.length(), seg);
        return sb.toString();
    }

    /**
     * replace the specific text with another text if the text is not empty
     */
    public static String replaceIfNotEmpty(String text, String oldChar, String newChar) {
        // Null, "" and "null" are returned as given, so a null input comes back as null.
        return isEmptyOrNull(text) ? text : text.replace(oldChar, newChar);
    }

    /**
     * @param strSrc 原始字符串
     * @return String 返回MD5加密后的内容
     */
    public static String md5(String strSrc) {
        try {
            if (TextUtils.isEmpty(strSrc)) {
                return "";
            }
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the default charset, which is UTF-8 on Android.
            md.update(strSrc.getBytes());
            byte[] bt = md.digest();
            String strDes = "";
            StringBuffer is = new StringBuffer("");

            // 把byte转换为正整数
            for (int i = 0; i < bt.length; i++) {

                // Each digest byte becomes two lowercase hex digits: -1 becomes 255 and then "ff",
                // and 10 becomes "0a" through the added leading zero, so the 16-byte digest gives
                // 32 characters.
                int n = bt[i];

                if (n < 0)
                    n += 256;

                if (n < 16)
                    is.append("0");

                is.append(Integer.toHexString(n));
            }
            strDes = is.toString();

            return strDes;
        } catch (Exception e) {
            if (LogUtils.enabled) LogUtils.logDebug(e.getMessage());
            // Any failure is logged when logging is enabled and yields null, while empty input
            // yields "".
            return null;
        }
    }

    // 拼接地址
    public static String appendParam(String url, String key, String value) {
        if (isEmptyOrNull(url))
            return url;

        if (isEmptyOrNull(key) || isEmptyOrNull(value))
            return url;

        // The pair is appended only to text containing "http"; key and value are added as given,
        // without URL encoding.
        if (!url.contains("http"))
            return url;

        String athpfx = "?";
        if (url.indexOf(athpfx) > 0)
            athpfx = "&";

        return url + athpfx + key + "=" + value;
    }

    /**
     * 根据byte数组，生成文本型的MAC地址表示形式,将MAC字节数组转换成一个可阅读的字符串，例如将[00]-[11]-[22]-[33]-[AA]-[BB]转化为：00:11:22:33:AA:BB
     */
    public static String toMacString(byte[] macBytes) {
        if (macBytes == null || macBytes.length == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        for (byte b : macBytes) {
            // For a byte argument %02X prints the unsigned value, so (byte) -86 prints "AA".
            sb.append(String.format("%02X:", b));
        }
        if (sb.length() > 0) {
            // Removes the colon left after the last byte.
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * 执行命令，返回第一条包含endStr的行；读完仍未找到时返回null，出错时返回已读取的内容
     */
    public static String execCommandLines(String command, String endStr) {
        String result = "";
        java.lang.Process pro = null;
        java.io.BufferedReader in = null;
        try {
            pro = Runtime.getRuntime().exec(command);
            java.io.InputStreamReader isr = new java.io.InputStreamReader(pro.getInputStream());
            in = new java.io.BufferedReader(isr);
            String line = null;
            // Lines before the match are joined into result with no separators; the loop stops at
            // the first line containing endStr or at the end of the output.
            while ((line = in.readLine()) != null && !line.contains(endStr)) {
                result += line;
            }
            // line is the matching line, or null when the output ended without one; the joined
            // earlier lines are dropped on this path.
            return line;
        } catch (Exception e) {
            if (LogUtils.enabled) LogUtils.logDebug(e.getMessage());
        } finally {
            IoUtils.closeSilently(in);
            if (pro != null) pro.destroy();
        }
        // Reached only after an exception is caught, and returns the lines joined so far.
        return result;
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it is stored; a null text throws before anything reaches the
        // clipboard.
        clipboard.setText(text.trim());
    }

    public static String getJpegFileName() {
        return generateFileName("jpeg");
    }

    public static String generateFileName(String extName) {
        Long tsLong = System.currentTimeMillis();
        // Names follow prefix_yyyyMMdd-HHmmss.ext in the default time zone, so two calls within
        // the same second return the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
        String ts = sdf.format(new Date(tsLong));
        return String.format("muslimlife_%s." + extName, ts);
    }

    public static String getPngFileName() {
        return generateFileName("png");
    }


    public static String resizeImageUrl(String url, int width) {
        // An empty or null URL gives "", and a URL that already has a resize step is returned
        // unchanged.
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains("image/resize")) return url;
        String athpfx = "?";
        if (url.indexOf(athpfx) > 0) athpfx = "&";
        // For "a.jpg" and width 300 the result is "a.jpg?x-oss-process=image/resize,w_300"; a URL
        // with "?" after index 0 gets "&" instead.
        String newUrl = url + athpfx + "x-oss-process=image/resize,w_" + width;
        if (LogUtils.enabled) LogUtils.logDebug("转换后的地址：" + newUrl);
        return newUrl;
    }

    public static CharSequence highlightKeyword(String text, String keyword, int color) {
        // Matching ignores case, but each highlighted span shows keyword as passed rather than the
        // matched text's own casing.
        if (isEmptyOrNull(keyword) || isEmptyOrNull(text))
            return text;

        String lowerCaseText = text.toLowerCase();
        String lowerCaseKeyword = keyword.toLowerCase();
        if (!lowerCaseText.contains(lowerCaseKeyword)) // not contains
            return text;

        // processing highlight keyword
        try {
            SpanUtils span = new SpanUtils();
            int fromIndex = 0;

            int keywordIndex = lowerCaseText.indexOf(lowerCaseKeyword);
            // When the first match starts after index 30, the text is cut to a short lead-in
            // prefixed with "...". Scanning back from two characters before the match, the first
            // space found sets startIndex and the second sets finalIndex.
            if (keywordIndex > 30) {
                int startIndex = -1;
                int finalIndex = -1;
                int blankCount = 0;
                for (int i = keywordIndex - 2; i > 0; i--) {
                    if (!TextUtils.equals(String.valueOf(text.charAt(i)), " ")) continue;
                    blankCount++;
                    if (blankCount == 1) {
                        startIndex = i + 1;
                        continue;
                    }
                    if (blankCount == 2) {
                        finalIndex = i + 1;
                        break;
                    }
                }
                // If more than 20 characters lie between the second space and the match, or no
                // second space exists (finalIndex is -1), only the text after the first space is
                // kept; otherwise the two words before the match stay. With no space at all,
                // startIndex stays -1, substring throws and the catch returns the original text
                // without highlighting.
                if (keywordIndex - finalIndex > 20) {
                    lowerCaseText = "..." + lowerCaseText.substring(startIndex);
                    text = "..." + text.substring(startIndex);
                } else {
                    lowerCaseText = "..." + lowerCaseText.substring(finalIndex);
                    text = "..." + text.substring(finalIndex);
                }
            }

            // Each pass appends the plain text before the next match and then the colored keyword,
            // and resumes after it, so matches never overlap; "a cat cat" with "cat" gives "a ",
            // colored "cat", " ", colored "cat".
            int searchIndex = lowerCaseText.indexOf(lowerCaseKeyword);
            int lastIndex = lowerCaseText.lastIndexOf(lowerCaseKeyword);
            while (searchIndex <= lastIndex) {
                keywordIndex = lowerCaseText.indexOf(lowerCaseKeyword, searchIndex);
                if (keywordIndex - fromIndex < 0) break;
                span.append(text.substring(fromIndex, keywordIndex));
                span.append(keyword);
                span.setForegroundColor(color);
                fromIndex = keywordIndex + keyword.length();
                searchIndex = fromIndex;
            }
            // Any text after the last match is appended without color.
            if (fromIndex < text.length()) {
                span.append(text.substring(fromIndex));
            }
            return span.create();
        } catch (Exception ignored) {
        }
        return text;
    }

    public static String formatDouble(double number) {
        // US symbols keep '.' as the separator without altering the process default locale.
        DecimalFormat dFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Pattern "##0.00" has no grouping and always keeps one integer digit, and rounding is
        // half-even: 1234.5 gives "1234.50" and 0.125 gives "0.12".
        return dFormat.format(number).toString();
    }

    public static String formatFloat(float number) {
        // ENGLISH symbols also use "." as the separator; the float widens to double first, so 0.1f
        // gives "0.10".
        DecimalFormat dFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return dFormat.format(number).toString();
    }

    /**
     * 根据url的下载地址获取文件名
     */
    public static final String getFileNameFromUrl(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.substring(0, fileName.indexOf("?") == -1 ? fileName.length() : fileName.indexOf("?"));
        return fileName;
    }

    /**
     * 根据url的下载地址获取文件名 不包括后缀
     */
    public static final String getFileNameWithoutExt(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.substring(0, fileName.indexOf("?") == -1 ? fileName.length() : fileName.indexOf("?"));
        // Cuts at the first ".", so "a.tar.gz" gives "a" and a name without dots is kept whole.
        fileName = fileName.substring(0, fileName.indexOf(".") == -1 ? fileName.length() : fileName.indexOf("."));
        return fileName;
    }

    public static String getLanguageCode() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Reads the system configuration, not the app's, so a locale set only inside the app
            // does not change the result.
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        if (locale != null) {
            String language = locale.getLanguage();
            // Only Chinese and English map to the upper-case tags "CN" and "EN"; other languages
            // keep their lower-case code, such as "fr".
            if (TextUtils.equals(language, "zh")) {
                language = "CN";
            } else if (TextUtils.equals(language, "en")) {
                language = "EN";
            } else {
                language = locale.getLanguage();
            }
            return language;
        }
        return "";
    }

    public static InetAddress getLocalIpAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {

                //得到下一个元素
                NetworkInterface ni = en_netInterface.nextElement();
                //得到一个ip地址的列举
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Keeps the first non-loopback address whose text has no ":", which skips
                    // IPv6; otherwise ip is reset so that a rejected last address is not returned.
                    // The method returns null when no address qualifies or the interface list
                    // throws SocketException.
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            if (LogUtils.enabled) LogUtils.logDebug(e.getMessage());
        }
        return ip;
    }

    public static String getMacFromBusybox() {
        String result = DeviceUtils.execCommandLines("busybox ifconfig", "HWaddr");
        // null means no output line contained "HWaddr", which is reported as "net error"; output
        // gathered before an exception is returned as it is.
        if (result == null) {
            return "net error";
        }
        if (result.length() > 0 && result.contains("HWaddr")) {
            // Keeps the text after "HWaddr" and drops the last character, so "eth0 ... HWaddr
            // 00:11:22:33:44:55 " yields " 00:11:22:33:44:55" with its leading space.
            result = result.substring(result.indexOf("HWaddr") + 6, result.length() - 1);
        }
        return result;
    }

    public static String getWifiMacAddress(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Unlike getWifiMacViaManager, this reads WifiManager with no permission check and no
        // exception handling.
        WifiInfo info = manager.getConnectionInfo();
        String macAddress = info.getMacAddress();
        return macAddress;
    }



    public static String getMacAddress2(Context context) {
        String macAddress = "";
        int os = Build.VERSION.SDK_INT;
        // Below SDK 23 the MAC comes from WifiManager, and at 23 from the sysfs address through
        // getMacFromSysFile. At 24 and above it comes from getMacByInetAddress or else
        // getMacFromInterfaces, whichever is non-empty first, and otherwise from the busybox
        // result.
        if (os < 23) {
            macAddress = DeviceUtils.getWifiMacAddress(context);
        } else {
            if (os < 24) {
                macAddress = DeviceUtils.getMacFromSysFile(context);
            } else {
                // Each lookup that passes its check runs a second time to supply the value, so the
                // interfaces are queried twice.
                if (!TextUtils.isEmpty(DeviceUtils.getMacByInetAddress())) {
                    macAddress = DeviceUtils.getMacByInetAddress();
                } else if (!TextUtils.isEmpty(DeviceUtils.getMacFromInterfaces())) {
                    macAddress = DeviceUtils.getMacFromInterfaces();
                } else {
                    macAddress = DeviceUtils.getMacFromBusybox();
                }
            }
        }
        return macAddress;
    }

    public static String getMacByInetAddress() {
        String mac = null;
        StringBuffer buf = null;
        try {
            // Finds the interface holding the address from getLocalIpAddress; any exception,
            // including when no address was found, is swallowed and gives null.
            NetworkInterface network = NetworkInterface.getByInetAddress(getLocalIpAddress());
            if (network != null) {
                byte[] macAddress = network.getHardwareAddress();
                buf = new StringBuffer();
                for (int i = 0; i < macAddress.length; i++) {
                    if (i != 0) {
                        buf.append(':');
                    }
                    String str = Integer.toHexString(macAddress[i] & 0xFF);
                    // 0 + str concatenates to "0" + str, padding one-digit bytes: byte 10 gives
                    // "a", then "0a", which becomes "0A" after toUpperCase.
                    buf.append(str.length() == 1 ? 0 + str : str);
                }
                mac = buf.toString().toUpperCase();
            }
        } catch (Exception ignored) {
        }

        return mac;
    }

    public static String getMacFromSysFile(Context context) {
        // Only below SDK 23 is WifiManager tried first; otherwise the file is read directly.
        if (Build.VERSION.SDK_INT < 23) {
            String wifiMac = DeviceUtils.getWifiMacViaManager(context);
            if (!TextUtils.isEmpty(wifiMac)) {
                return wifiMac;
            }
        }
        String mac = "";
        java.lang.Process process = null;
        LineNumberReader input = null;
        try {
            // Only the first line of the command output is used, after trimming.
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
        } catch (Exception e) {
            if (LogUtils.enabled) LogUtils.logWithTag("----->NetInfoManager", "getMacAddress:" + e.toString());
        } finally {
            IoUtils.closeSilently(input);
            if (process != null) process.destroy();
        }
        if (mac == null || "".equals(mac)) {
            try {
                // The eth0 fallback takes the first 17 characters, the length of
                // "XX:XX:XX:XX:XX:XX", upper-cased; a missing or shorter file throws, the error is
                // logged and mac stays "".
                mac = DeviceUtils.readFile("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                if (LogUtils.enabled) LogUtils.logDebug(e.getMessage());
                if (LogUtils.enabled) LogUtils.logWithTag("----->NetInfoManager", "getMacAddress:" + e.toString());
            }
        }
        return mac;
    }

    public static String getWifiMacViaManager(Context context) {
        // Without ACCESS_WIFI_STATE this returns "" without querying WifiManager; errors while
        // reading are logged and also give "".
        if (hasWifiStatePermission(context)) {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String wifiMac = "";
            try {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

                wifiMac = wifiInfo.getMacAddress();
            } catch (Exception e) {
                if (LogUtils.enabled) LogUtils.logWithTag("----->NetInfoManager", "getMacAddress0:" + e.toString());
            }
            return wifiMac;
        } else {
            return "";

        }
    }

    public static String getMacFromInterfaces() {
        String strMacAddr = null;
        Enumeration<NetworkInterface> localEnumeration = null;
        try {
            localEnumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException localSocketException) {
            if (LogUtils.enabled) LogUtils.logDebug(localSocketException.getMessage());
        }

        // Returns null when the interface list cannot be read.
        if (localEnumeration == null) return null;

        while (localEnumeration.hasMoreElements()) {
            NetworkInterface localNetworkInterface = localEnumeration.nextElement();

            try {
                byte[] mac = localNetworkInterface.getHardwareAddress();
                strMacAddr = toMacString(mac);
                // Interfaces with no hardware address, or that throw, are skipped; the first
                // interface in enumeration order that has one wins, and if none does the result is
                // null.
                if (strMacAddr == null) continue;
            } catch (SocketException e) {
                if (LogUtils.enabled) LogUtils.logDebug(e.getMessage());
                continue;
            }
            break;
        }

        return strMacAddr;
    }

    /**
     * 寻找数组中值最大的索引
     * @param values 数组
     * @return 最大值索引
     */
    public static int indexOfMax(int[] values) {
        // An empty array throws; ties keep the earliest index, so {3, 7, 7} gives 1.
        int bestIndex = 0;
        int bestValue = values[0];
        for (int i = 1; i < values.length; i++)
            if (values[i] > bestValue) {
                bestIndex = i;
                bestValue = values[i];
            }
        return bestIndex;
    }

    public static int randomInt(int topBound) {
        // Rounds a value in [0, topBound), so results run from 0 to topBound inclusive and the two
        // ends are half as likely: for 2 the chances are 0.25, 0.5 and 0.25.
        return (int) Math.round(Math.random() * topBound);
    }

    public static String randomString(int charLength) {
        StringBuffer buffer = new StringBuffer();
        int randomChLen = randomChars.length();
        for (int index = 0; index < charLength; index++)
            buffer.append(randomChars.charAt(randomInt(randomChLen - 1)));
        return buffer.toString();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Returns false for a null or empty name and when getPackageInfo throws
        // NameNotFoundException.
        if (packageName == null || packageName.isEmpty()) return false;
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug(e.getMessage());
            }
        }
        return (info != null);
    }

    public static String getOsVersion() {
        // Returns the same value as getVersion.
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        // Returns only the Android ID, unlike the composite two-argument getDeviceId.
        return getAndroidId(context);
    }
}
