/*
 * Lets a TranslationManager be made on demand from two providers. The constructor and create only
 * store the providers and call neither of them. Both providers are asked for a value only inside
 * get().
 */
package com.app.core.translator;

import com.app.core.info.QuranInfo;
import com.bb.aa.core.QuranSettings;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new TranslationManager from the current providers.
 */
public final class TranslationManagerFactory implements Factory<TranslationManager> {
    public final Provider<QuranInfo> quranInfoProvider;
    public final Provider<QuranSettings> quranSettingsProvider;

    public TranslationManagerFactory(Provider<QuranInfo> quranInfoProvider, Provider<QuranSettings> quranSettingsProvider) {
        this.quranInfoProvider = quranInfoProvider;
        this.quranSettingsProvider = quranSettingsProvider;
    }

    @Override
    public TranslationManager get() {
        // Each call asks both providers once. Whether they return shared or fresh values is up to
        // the providers, so two managers may hold the same QuranInfo.
        return new TranslationManager(quranInfoProvider.get(), quranSettingsProvider.get());
    }

    public static TranslationManagerFactory create(Provider<QuranInfo> quranInfoProvider,
            Provider<QuranSettings> quranSettingsProvider) {
        return new TranslationManagerFactory(quranInfoProvider, quranSettingsProvider);
    }
}
