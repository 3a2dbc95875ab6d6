/*
 * Abstract application base that stores itself in a static field during onCreate, then sets up
 * key-value storage and after that the image loader. It also offers helpers that subclasses may
 * call: default header and footer factories for SmartRefreshLayout, and locale switching.
 * setLanguage picks the "EN" or "IN" locale from DeviceInfo and hands it to updateLocale, first
 * for the given context and then for the application context if that is a different object.
 */
package com.evtator.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.base.lib.imageloader.ImageLoaderConfig;
import com.bb.aa.loader.ImageLoaderHolder;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.LogUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Locale;

public abstract class BaseApp extends MultiDexApplication {

    /**
     * Assigned only in onCreate, so getInstance and getContext return null before the application
     * has been created.
     */
    public static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The static default creators affect every SmartRefreshLayout built afterwards, so this must
     * run before such layouts are inflated; onCreate here does not call it.
     */
    public void initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setEnableHeaderTranslationContent(false);
            return new MaterialHeader(context);
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setDrawableSize(20));
    }

    public final void initMMKV() {
        // Uses this application as the context for the image loader configuration.
        ImageLoaderHolder.getInstance().init(ImageLoaderConfig.createConfig(this));
    }

    public final void initSdk() {
        KVStorage.initialize(this);
    }

    public void setLanguage(Context context, boolean isRefresh) {
        // Any user that DeviceInfo does not report as English gets the "IN" locale.
        String language = DeviceInfo.isEnglishUser() ? "EN" : "IN";
        Locale locale = new Locale(language);
        // 更新上下文
        updateLocale(context, locale);
        // 获取应用的 Application 上下文并更新
        Context appContext = context.getApplicationContext();
        // An activity context and the application context have separate Resources, so each one
        // needs the update for the whole app's strings to follow the locale.
        if (context != appContext) {
            updateLocale(appContext, locale);     // 更新应用全局上下文
        }
    }
    public final void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        // 设置布局方向（适用于 API 17 及以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Layout direction is set from the locale, so a right-to-left locale would mirror
            // layouts on API 17 and above.
            config.setLayoutDirection(locale);
        }
        // 更新配置
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logChunked("APP_start", "onCreate end");
        // Set before the SDK setup so that any code running during setup can already reach the
        // application through getInstance.
        instance = this;
        // KVStorage is initialized before the image loader, in that fixed order.
        initSdk();
        LogUtils.logChunked("APP_start", "initMMKV");
        initMMKV();
        LogUtils.logChunked("APP_start", "image load");
    }

    /**
     * Empty hook that subclasses may override; nothing here calls it.
     */
    public void onAppReady() {

    }

}
