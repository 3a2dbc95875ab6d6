/*
 * Builds an AudioManager2 from a QuranInfo and a QuranSettings, using the same create, newInstance
 * and get pattern as the other factories here. Each get call resolves both providers again and
 * returns a new AudioManager2, so any sharing depends on the providers passed to create.
 */
package com.bb.aa.core;

import dagger.internal.Factory;
import com.app.core.info.QuranInfo;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<AudioManager2> {
    public final Provider<QuranInfo> quranInfoProvider;
    public final Provider<QuranSettings> quranSettingsProvider;

    public ControllerFactory(Provider<QuranInfo> quranInfoProvider, Provider<QuranSettings> quranSettingsProvider) {
        this.quranInfoProvider = quranInfoProvider;
        this.quranSettingsProvider = quranSettingsProvider;
    }

    public static ControllerFactory create(Provider<QuranInfo> quranInfoProvider, Provider<QuranSettings> quranSettingsProvider) {
        return new ControllerFactory(quranInfoProvider, quranSettingsProvider);
    }

    public static AudioManager2 newInstance(QuranInfo quranInfo, QuranSettings quranSettings) {
        return new AudioManager2(quranInfo, quranSettings);
    }

    @Override
    public AudioManager2 get() {
        return newInstance(this.quranInfoProvider.get(), this.quranSettingsProvider.get());
    }
}
