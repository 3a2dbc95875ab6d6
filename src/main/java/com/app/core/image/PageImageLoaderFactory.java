/*
 * Dagger factory for PageImageLoader that keeps five providers. On each get() it resolves all five
 * and passes the results to the loader's constructor. No loader is kept, so every call gives a
 * separate instance built from whatever the providers return at that moment.
 */
package com.app.core.image;

import android.content.Context;

import com.bb.aa.cache.PageImageLoader;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.ScreenInfo;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Every get() builds a new PageImageLoader for the current image width.
 */
public final class PageImageLoaderFactory implements Factory<PageImageLoader> {
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * The image width as text, passed to the loader unchanged in the third argument position.
     */
    public final Provider<String> widthParamProvider;
    public final Provider<ScreenInfo> screenInfoProvider;
    public final Provider<QuranSettings> quranSettingsProvider;

    public PageImageLoaderFactory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> widthParamProvider, Provider<ScreenInfo> screenInfoProvider,
            Provider<QuranSettings> quranSettingsProvider) {
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.widthParamProvider = widthParamProvider;
        this.screenInfoProvider = screenInfoProvider;
        this.quranSettingsProvider = quranSettingsProvider;
    }

    @Override
    public PageImageLoader get() {
        // Arguments follow the constructor's order: context, HTTP client, width, screen info,
        // settings. Each provider is called exactly once per get(), from left to right, so a
        // provider that builds new objects builds one per loader.
        return new PageImageLoader(contextProvider.get(), okHttpClientProvider.get(), widthParamProvider.get(),
                screenInfoProvider.get(), quranSettingsProvider.get());
    }

    /**
     * Static form of the constructor. It only stores the five providers and calls none of them.
     */
    public static PageImageLoaderFactory create(Provider<Context> contextProvider,
            Provider<OkHttpClient> okHttpClientProvider, Provider<String> widthParamProvider,
            Provider<ScreenInfo> screenInfoProvider, Provider<QuranSettings> quranSettingsProvider) {
        return new PageImageLoaderFactory(contextProvider, okHttpClientProvider, widthParamProvider,
                screenInfoProvider, quranSettingsProvider);
    }
}
