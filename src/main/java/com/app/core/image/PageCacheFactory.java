/*
 * Dagger factory for PageCache that keeps a QuranInfo provider and a SuraNameFormatter provider
 * and builds a new PageCache from both on each get().
 */
package com.app.core.image;

import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new PageCache from the current providers.
 */
public final class PageCacheFactory implements Factory<PageCache> {
    public final Provider<QuranInfo> quranInfoProvider;
    public final Provider<SuraNameFormatter> suraNameFormatterProvider;

    public PageCacheFactory(Provider<QuranInfo> quranInfoProvider, Provider<SuraNameFormatter> suraNameFormatterProvider) {
        this.quranInfoProvider = quranInfoProvider;
        this.suraNameFormatterProvider = suraNameFormatterProvider;
    }

    @Override
    public PageCache get() {
        // Calls each provider once per get(), Quran metadata first. No PageCache is kept between
        // calls.
        return new PageCache(quranInfoProvider.get(), suraNameFormatterProvider.get());
    }

    /**
     * Only wraps the constructor, so no provider is called until get().
     */
    public static PageCacheFactory create(Provider<QuranInfo> quranInfoProvider,
            Provider<SuraNameFormatter> suraNameFormatterProvider) {
        return new PageCacheFactory(quranInfoProvider, suraNameFormatterProvider);
    }
}
