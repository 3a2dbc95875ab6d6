/*
 * Dagger factory for SuraNameFormatter: create or the constructor stores a QuranInfo provider, and
 * get consults that provider.
 */
package com.app.core.data;

import com.app.core.info.QuranInfo;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new SuraNameFormatter over the current QuranInfo.
 */
public final class SuraNameFormatterFactory implements Factory<SuraNameFormatter> {
    public final Provider<QuranInfo> quranInfoProvider;

    public SuraNameFormatterFactory(Provider<QuranInfo> quranInfoProvider) {
        this.quranInfoProvider = quranInfoProvider;
    }

    @Override
    public SuraNameFormatter get() {
        // QuranInfo is fetched at this call, not at construction, so the provider decides which
        // instance each new formatter wraps.
        return new SuraNameFormatter(quranInfoProvider.get());
    }

    public static SuraNameFormatterFactory create(Provider<QuranInfo> quranInfoProvider) {
        return new SuraNameFormatterFactory(quranInfoProvider);
    }
}
