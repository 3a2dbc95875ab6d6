/*
 * Dagger factory for SessionManager that keeps providers for the context, the Quran metadata and
 * the settings. On each get() it resolves all three and builds a new manager. No manager is kept,
 * so sharing happens only if the providers return shared objects.
 */
package com.app.core.session;

import android.content.Context;

import com.app.core.info.QuranInfo;
import com.bb.aa.core.QuranSettings;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new SessionManager from the current providers.
 */
public final class SessionManagerFactory implements Factory<SessionManager> {
    public final Provider<Context> contextProvider;
    public final Provider<QuranInfo> quranInfoProvider;
    public final Provider<QuranSettings> quranSettingsProvider;

    public SessionManagerFactory(Provider<Context> contextProvider, Provider<QuranInfo> quranInfoProvider,
            Provider<QuranSettings> quranSettingsProvider) {
        this.contextProvider = contextProvider;
        this.quranInfoProvider = quranInfoProvider;
        this.quranSettingsProvider = quranSettingsProvider;
    }

    @Override
    public SessionManager get() {
        // Arguments follow the constructor's order: context, then QuranInfo, then settings, each
        // resolved once per call. The manager stores the application context rather than the given
        // one.
        return new SessionManager(contextProvider.get(), quranInfoProvider.get(), quranSettingsProvider.get());
    }

    /**
     * Static form of the constructor. It only stores the providers and calls none of them.
     */
    public static SessionManagerFactory create(Provider<Context> contextProvider, Provider<QuranInfo> quranInfoProvider,
            Provider<QuranSettings> quranSettingsProvider) {
        return new SessionManagerFactory(contextProvider, quranInfoProvider, quranSettingsProvider);
    }
}
