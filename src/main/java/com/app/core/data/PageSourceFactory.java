/*
 * Builds a PageSource on each get() from three stored providers, asking each for its current value
 * and passing the context, the width string and the settings to the constructor. The static
 * create() is a shortcut for the constructor.
 */
package com.app.core.data;

import android.content.Context;

import com.bb.aa.core.QuranSettings;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new PageSource for the current image width.
 */
public final class PageSourceFactory implements Factory<PageSource> {
    public final Provider<Context> contextProvider;
    public final Provider<String> widthParamProvider;
    public final Provider<QuranSettings> quranSettingsProvider;

    public PageSourceFactory(Provider<Context> contextProvider, Provider<String> widthParamProvider,
            Provider<QuranSettings> quranSettingsProvider) {
        this.contextProvider = contextProvider;
        this.widthParamProvider = widthParamProvider;
        this.quranSettingsProvider = quranSettingsProvider;
    }

    @Override
    public PageSource get() {
        // The width is read anew on each call, so a PageSource built after the width provider
        // starts returning another value opens a different ayahinfo database.
        return new PageSource(contextProvider.get(), widthParamProvider.get(), quranSettingsProvider.get());
    }

    public static PageSourceFactory create(Provider<Context> contextProvider, Provider<String> widthParamProvider,
            Provider<QuranSettings> quranSettingsProvider) {
        return new PageSourceFactory(contextProvider, widthParamProvider, quranSettingsProvider);
    }
}
