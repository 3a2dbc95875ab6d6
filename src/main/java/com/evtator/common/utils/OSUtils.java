/*
 * Detects the device vendor and opens vendor-specific settings screens for auto-start, background
 * permission and battery optimisation. Detection reads Build fields and system properties, as in
 * getRomType. isXiaomi also checks for an installed package and caches a positive result in the
 * static xiaomiDetected. The open* methods use that detection to choose a screen and build
 * explicit Intents for known settings components. Most of them guard the launch, either by
 * catching exceptions or by first asking PackageManager whether the intent resolves, and fall back
 * to the system app-details page or the generic battery-optimisation request. cachedAppName
 * likewise keeps the app label across calls.
 */
package com.evtator.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bb.aa.util.BuildPropLoader;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.evtator.common.base.BaseApp;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 华为、vivo、oppo、小米等厂商手机厂商适配
 */
public class OSUtils {

    /**
     * Set to true once isXiaomi confirms the device and never reset in this class, so later calls
     * keep returning true even if the package check would now fail.
     */
    public static Boolean xiaomiDetected = false;

    /**
     * Has the same four values as DeviceOSUtils.ROM_TYPE but is a separate enum, so values from
     * the two classes cannot be compared or assigned to each other.
     */
    public enum ROM_TYPE {
        MIUI,
        FLYME,
        EMUI,
        OTHER
    }

    /**
     * 获取当前 ROM 类型
     *
     * @return ROM 类型
     */
    public static ROM_TYPE getRomType() {
        // Follows the same two paths as DeviceOSUtils.getRomType. Above N_MR1 it tests MIUI, EMUI
        // and FLYME in that order through reflective property reads; otherwise it reads through
        // BuildPropLoader and tests EMUI, MIUI and FLYME.
        ROM_TYPE romType = ROM_TYPE.OTHER;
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
            // All three flags are computed before any is tested. An IOException from
            // BuildPropLoader leaves the result at OTHER.
            try {
                BuildPropLoader buildPropLoader = BuildPropLoader.getInstance();
                boolean isEmui = buildPropLoader.hasProperty("ro.build.version.emui") ||
                        buildPropLoader.hasProperty("ro.build.hw_emui_api_level") ||
                        buildPropLoader.hasProperty("ro.miui.internal.storage");
                boolean isMiui = buildPropLoader.hasProperty("ro.miui.ui.version.code") ||
                        buildPropLoader.hasProperty("ro.miui.ui.version.name") ||
                        buildPropLoader.hasProperty("ro.miui.ui.version.name");
                boolean isFlyme = buildPropLoader.hasProperty("persist.sys.use.flyme.icon") ||
                        buildPropLoader.hasProperty("ro.meizu.setupwizard.flyme") ||
                        buildPropLoader.hasProperty("ro.flyme.published");
                if (isEmui) {
                    romType = ROM_TYPE.EMUI;
                } else if (isMiui) {
                    romType = ROM_TYPE.MIUI;
                } else if (isFlyme) {
                    romType = ROM_TYPE.FLYME;
                } else {
                    // Fallback that does a case-sensitive substring test on the display id, unlike
                    // the lower-casing in isFlyme.
                    if (buildPropLoader.hasProperty("ro.build.display.id")) {
                        String romName = buildPropLoader.getProperty("ro.build.display.id");
                        if (!TextUtils.isEmpty(romName) && romName.contains("Flyme")) {
                            romType = ROM_TYPE.FLYME;
                        }
                    }
                }
            } catch (IOException e) {
                if (LogUtils.enabled) {
                    LogUtils.logDebug(e.getMessage());
                }
            }
        }
        return romType;
    }

    /**
     * Reads a hidden platform property by reflection. Any exception, including a missing class on
     * a plain JVM, ends at the return of defaultVal.
     */
    public static String getSystemProperty(final String propName, final String defaultVal) {
        try {
            final Class<?> clazz = Class.forName("android.os.SystemProperties");
            final Method getMethod = clazz.getMethod("get", String.class, String.class);
            final String result = (String) getMethod.invoke(clazz, propName, defaultVal);
            return result;
        } catch (Exception e) {
        }
        return defaultVal;
    }

    public static boolean isFlyme() {
        // Because the default is an empty string, both an unset property and a failed read give
        // false.
        final String disPlay = getSystemProperty("ro.build.display.id", "");
        if (TextUtils.isEmpty(disPlay)) {
            return false;
        } else {
            return disPlay.contains("flyme") || disPlay.toLowerCase().contains("flyme");
        }
    }

    public static boolean isOppo() {
        // Both fields are lower-cased before the substring test, so capitalisation does not
        // matter, and a match in either field is enough. '/' becomes '_' first, which cannot add
        // or remove a match for a word that has no slash.
        final String model = DeviceUtils.nullToEmpty(Build.MODEL.replace('/', '_')).toLowerCase();
        final String manufacturer = DeviceUtils.nullToEmpty(Build.MANUFACTURER.replace('/', '_')).toLowerCase();
        return model.contains("oppo") || manufacturer.contains("oppo");
    }

    /**
     * Same test as isOppo, with a different substring.
     */
    public static boolean isVivo() {
        final String model = DeviceUtils.nullToEmpty(Build.MODEL.replace('/', '_')).toLowerCase();
        final String manufacturer = DeviceUtils.nullToEmpty(Build.MANUFACTURER.replace('/', '_')).toLowerCase();
        return model.contains("vivo") || manufacturer.contains("vivo");
    }

    /**
     * 获取手机厂商
     *
     * @return 手机厂商字符串
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Unlike isOppo and isVivo, this needs the whole manufacturer string to equal the name,
     * ignoring case, so a manufacturer value with extra words does not count.
     */
    public static boolean isHuawei() {
        String manufacturer = getManufacturer();
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.equalsIgnoreCase("huawei");
        }
        return false;
    }

    /**
     * Needs both a brand equal to one of two names, ignoring case, and a specific system package
     * at versionCode 105 or above. getPackageInfo throws when that package is absent; the catch
     * swallows this and the method returns the current flag. Because the flag is static and only
     * ever set to true here, a device confirmed once stays confirmed.
     */
    public static boolean isXiaomi() {
        try {
            final PackageManager packageManager = BaseApp.getInstance().getPackageManager();
            final String brand = Build.BRAND;
            if (TextUtils.equals("xiaomi", brand.toLowerCase()) || TextUtils.equals("redmi", brand.toLowerCase())) {
                final PackageInfo packageInfo = packageManager
                        .getPackageInfo("com.xiaomi.xmsf", PackageManager.GET_SERVICES);
                if (packageInfo != null) {
                    if (packageInfo.versionCode >= 105) {
                        xiaomiDetected = true;
                    }
                }
            }
        } catch (final Throwable e) {
            String errorMessage = "checkDevice error: " + e;
        }
        String resultMessage = "checkDevice result: " + xiaomiDetected;
        return xiaomiDetected;
    }

    public static void openHuaweiStartupManager(Activity activity) {
        int versionCode = Build.VERSION.SDK_INT;

        // NEW_TASK is added, and any failure to start, such as the component not existing on this
        // device, is silently ignored.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = null;

            // SDK 28 and up and SDK 23–25 open the same activity, 26–27 open a second one and
            // 21–22 a third. For example, SDK 27 takes the second branch. Below 21, componentName
            // stays null.
            if (versionCode >= 28) {
                //for >= Android P
                componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
            } else if (versionCode >= 26) {
                //for >= Android O
                componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity");
            } else if (versionCode >= 23) {
                componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
            } else if (versionCode >= 21) {
                componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/com.huawei.permissionmanager.ui.MainActivity");
            }

            intent.setComponent(componentName);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Picks one of two permission screens in the same system package by model string and passes
     * the app's package name as an extra. If starting either screen throws, it falls back to
     * openAppDetailSettings.
     */
    public static void openVivoPermissionManager(Activity activity) {
        try {
            String brand = Build.MODEL;
            // && binds tighter than ||, so the test is (first model code present and its
            // A-suffixed variant absent) or (second model string present). A model with only the
            // suffixed variant goes to the else branch.
            if (brand.contains("Y85") && !brand.contains("Y85A") || brand.contains("vivo Y53L")) {
                Intent intent = new Intent();
                intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                intent.putExtra("packagename", activity.getPackageName());
                intent.putExtra("tabId", "1");

                activity.startActivity(intent);
            } else {
                Intent adsettings = new Intent();
                adsettings.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                adsettings.setAction("secure.intent.action.softPermissionDetail");
                adsettings.putExtra("packagename", activity.getPackageName());

                activity.startActivity(adsettings);
            }
        } catch (Exception e) {
            openAppDetailSettings(activity);
        }
    }

    /**
     * Tries the first security-centre component with the package name. If that start throws, it
     * reuses the same intent with a second component and extra keys, including appName, and falls
     * back to openAppDetailSettings if that throws too.
     */
    public static void openColorOsPermission(Activity activity, String appName) {
        Intent intent = new Intent();
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This packageName extra stays on the intent during the retry, because the same Intent
            // object is reused there.
            intent.putExtra("packageName", activity.getPackageName());
            ComponentName comp = new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
            intent.setComponent(comp);
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pkg_name", activity.getPackageName());
                intent.putExtra("app_name", appName);
                intent.putExtra("class_name", "com.welab.notificationdemo.MainActivity");
                intent.setComponent(new ComponentName("com.coloros.notificationmanager", "com.coloros.notificationmanager.AppDetailPreferenceActivity"));
                activity.startActivity(intent);
            } catch (Exception ex) {
                openAppDetailSettings(activity);
            }
        }
    }

    /**
     * 跳转到系统的电池优化设置
     *
     * @param context
     */
    public static void openBatteryOptimizationSettings(Context context) {
        // Builds a candidate list, with one component when isXiaomi is true and otherwise four
        // components from other vendors. It then starts every candidate that resolves, so more
        // than one screen can open in a row.
        List<Intent> availableIntents = new ArrayList<>();
        // 小米特殊处理
        if (isXiaomi()) {
            Intent miIntent = new Intent();
            miIntent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            miIntent.putExtra("package_name", context.getPackageName());
            // getAppLabel caches the label, so later calls reuse the first value.
            miIntent.putExtra("package_label", getAppLabel(context));
            availableIntents.add(miIntent);
        } else {
            // 魅族系统
            Intent meizuIntent = new Intent();
            meizuIntent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity"));
            availableIntents.add(meizuIntent);

            // VIVO的高耗电应用管理页
            Intent vivoIntent = new Intent();
            vivoIntent.setComponent(new ComponentName("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity"));
            availableIntents.add(vivoIntent);

            // 联想的后台耗电优化页
            Intent lenovoIntent = new Intent();
            lenovoIntent.setComponent(new ComponentName("com.lenovo.powersetting", "com.lenovo.powersetting.ui.Settings$HighPowerApplicationsActivity"));
            availableIntents.add(lenovoIntent);

            // 中兴的电池管理
            Intent zteIntent = new Intent();
            zteIntent.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity"));
            availableIntents.add(zteIntent);
        }

        // Set when any candidate resolves, even if starting it then fails inside
        // safeStartActivity; only then is the generic request skipped.
        boolean foundResolvableIntent = false;
        for (Intent intent : availableIntents) {
            if (isIntentResolvable(context, intent)) {
                safeStartActivity(context, intent);
                foundResolvableIntent = true;
            }
        }

        // 如果前面的特定 Intent 都不可解析，再尝试使用通用的电池优化设置
        if (!foundResolvableIntent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // isIgnoringBatteryOptimizations exists from API 23, so the N check above also covers
            // it. When the app is already exempt, nothing is opened.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                Intent batteryOptimizationIntent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The package: URI names the app the settings request should exempt.
                batteryOptimizationIntent.setData(Uri.parse("package:" + context.getPackageName()));
                safeStartActivity(context, batteryOptimizationIntent);
            }
        }
    }

    /**
     * Checks isXiaomi, isVivo, isHuawei and isOppo in that fixed order and opens only the first
     * match's screen. isXiaomi also queries PackageManager, and its branch opens the generic
     * app-details page rather than a vendor screen.
     */
    public static void openAutoStartSettings(Activity activity, String appName) {
        // xiaomi
        if (isXiaomi()) {
            openAppDetailSettings(activity);
        }
        // vivo
        else if (isVivo()) {
            openVivoPermissionManager(activity);
        }
        // huawei
        else if (isHuawei()) {
            openHuaweiStartupManager(activity);
        }
        // oppo
        else if (isOppo()) {
            openColorOsPermission(activity, appName);
        }
        // other
        else {
            // 三星系统
            List<Intent> intents = new ArrayList<>();
            // getLaunchIntentForPackage returns null when the package is not installed, so this
            // candidate is added only if the package is present. The rest are added
            // unconditionally and filtered by isIntentResolvable below.
            Intent samsungIntent = activity.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm");
            if (samsungIntent != null) {
                intents.add(samsungIntent);
            }

            // 魅族系统
            Intent meizuIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            meizuIntent.addCategory(Intent.CATEGORY_DEFAULT);
            meizuIntent.putExtra("packageName", activity.getPackageName());
            intents.add(meizuIntent);

            // 金立系统
            Intent gioneeIntent = new Intent();
            gioneeIntent.setComponent(new ComponentName("com.gionee.softmanager", "com.gionee.softmanager.MainActivity"));
            intents.add(gioneeIntent);

            // 乐视系统
            Intent letvIntent = new Intent();
            letvIntent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            intents.add(letvIntent);

            // 酷派系统
            Intent yulongIntent = new Intent();
            yulongIntent.setComponent(new ComponentName("com.yulong.android.security", "com.yulong.android.seccenter.tabbarmain"));
            intents.add(yulongIntent);

            // 联想系统
            Intent lenovoIntent = new Intent();
            lenovoIntent.setComponent(new ComponentName("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity"));
            intents.add(lenovoIntent);

            // 中兴系统
            Intent zteIntent = new Intent();
            zteIntent.setComponent(new ComponentName("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager"));
            intents.add(zteIntent);

            // Every candidate that resolves is started. When none resolve, nothing opens and no
            // fallback follows.
            for (Intent intent : intents) {
                if (isIntentResolvable(activity, intent)) {
                    safeStartActivity(activity, intent);
                }
            }
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT. A null or
     * empty result counts as not resolvable.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }

    /**
     * Loads the label once and keeps it in cachedAppName. If the package lookup fails, the package
     * name is cached instead, so the lookup is not retried. The context of the first call decides
     * the value for all later calls.
     */
    public static String getAppLabel(Context context) {
        if (cachedAppName == null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = context.getPackageManager().
                        getApplicationInfo(context.getPackageName(), 0);
                cachedAppName = packageManager.getApplicationLabel(applicationInfo).toString();
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.logDebug("Exception：" + e.getMessage());
                cachedAppName = context.getPackageName();
            }
        }
        return cachedAppName;
    }

    /**
     * Shared cache for getAppLabel; null means it has not been loaded yet.
     */
    public static String cachedAppName;

    /**
     * Starts the intent and logs, rather than rethrows, any exception, such as
     * ActivityNotFoundException when no activity matches.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
    }


    /**
     * 跳转到应用详情设置页
     *
     * @param activity
     */

    public static void openAppDetailSettings(Activity activity) {
        // Unlike createAppDetailIntent, this adds no NEW_TASK flag and does not catch a failed
        // start, so an exception reaches the caller.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 跳转到权限设置界面
     */
    public static void openAppSettings(FragmentActivity activity) {
        // The launch goes through safeStartActivity, so a failure is only logged.
        Intent intent = createAppDetailIntent(activity);
        safeStartActivity(activity, intent);
    }

    /**
     * Builds the app-details intent without starting it. NEW_TASK is set so the intent can also be
     * started from a non-activity Context.
     */
    public static Intent createAppDetailIntent(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts builds package:<name>, which tells the details screen which app to show;
        // the null fragment leaves no # part.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;

    }
}
