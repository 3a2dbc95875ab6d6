/*
 * Wires ScreenInfo into the dependency graph. get resolves the context, display and LocaleSettings
 * providers in that order and hands them to newInstance. Each call therefore measures the display
 * again through a new ScreenInfo.
 */
package com.bb.aa.core;

import android.content.Context;
import android.view.Display;

import dagger.internal.Factory;
import com.bb.aa.display.LocaleSettings;
import javax.inject.Provider;

/**
 * Builds ScreenInfo from context, display and display config providers.
 */
public final class ScreenInfoFactory implements Factory<ScreenInfo> {
    public final Provider<Context> contextProvider;
    public final Provider<Display> displayProvider;
    /**
     * The LocaleSettings given here becomes ScreenInfo's imageConfig, which ScreenInfo overwrites
     * on every suffix lookup; if the provider returns a shared object, its other users see that
     * change.
     */
    public final Provider<LocaleSettings> displayConfigProvider;

    public ScreenInfoFactory(
            Provider<Context> contextProvider,
            Provider<Display> displayProvider,
            Provider<LocaleSettings> displayConfigProvider) {
        this.contextProvider = contextProvider;
        this.displayProvider = displayProvider;
        this.displayConfigProvider = displayConfigProvider;
    }

    public static ScreenInfoFactory create(
            Provider<Context> contextProvider,
            Provider<Display> displayProvider,
            Provider<LocaleSettings> displayConfigProvider) {
        return new ScreenInfoFactory(contextProvider, displayProvider, displayConfigProvider);
    }

    /**
     * Builds a ScreenInfo directly from ready values, without going through providers.
     */
    public static ScreenInfo newInstance(
            Context context,
            Display display,
            LocaleSettings displayConfig) {
        return new ScreenInfo(context, display, displayConfig);
    }

    @Override
    public ScreenInfo get() {
        return newInstance(
                contextProvider.get(),
                displayProvider.get(),
                displayConfigProvider.get());
    }
}
