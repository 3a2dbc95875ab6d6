/*
 * Lets a ScreenInfo be made on demand from three providers. create and the constructor only keep
 * the providers, and nothing is read from them until get(). A ScreenInfo therefore reflects the
 * context, display and locale settings the providers give at the moment get() is called, not when
 * the factory was made.
 */
package com.app.core.util;

import android.content.Context;
import android.view.Display;

import com.bb.aa.core.ScreenInfo;
import com.bb.aa.display.LocaleSettings;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new ScreenInfo from the current context, display and image settings.
 */
public final class ScreenInfoProviderFactory implements Factory<ScreenInfo> {
    public final Provider<Context> contextProvider;
    public final Provider<Display> displayProvider;
    /**
     * Although named displayConfigProvider, this provides LocaleSettings, and its value becomes
     * the third ScreenInfo constructor argument.
     */
    public final Provider<LocaleSettings> displayConfigProvider;

    public ScreenInfoProviderFactory(Provider<Context> contextProvider, Provider<Display> displayProvider,
            Provider<LocaleSettings> displayConfigProvider) {
        this.contextProvider = contextProvider;
        this.displayProvider = displayProvider;
        this.displayConfigProvider = displayConfigProvider;
    }

    @Override
    public ScreenInfo get() {
        // The argument order is context, display, then settings, and each provider is queried once
        // per call.
        return new ScreenInfo(contextProvider.get(), displayProvider.get(), displayConfigProvider.get());
    }

    public static ScreenInfoProviderFactory create(Provider<Context> contextProvider, Provider<Display> displayProvider,
            Provider<LocaleSettings> displayConfigProvider) {
        return new ScreenInfoProviderFactory(contextProvider, displayProvider, displayConfigProvider);
    }
}
