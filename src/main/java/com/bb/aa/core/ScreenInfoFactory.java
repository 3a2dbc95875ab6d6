package com.bb.aa.core;

import android.content.Context;
import android.view.Display;

import com.bb.aa.al.d;
import com.bb.aa.display.LocaleSettings;
import com.bb.aa.mn.a;

/**
 * Builds ScreenInfo from context, display and locale settings providers.
 */
public final class ScreenInfoFactory implements d<ScreenInfo> {
    public final a<Context> contextProvider;
    public final a<Display> displayProvider;
    public final a<LocaleSettings> configProvider;

    public ScreenInfoFactory(
            a<Context> contextProvider,
            a<Display> displayProvider,
            a<LocaleSettings> configProvider) {
        this.contextProvider = contextProvider;
        this.displayProvider = displayProvider;
        this.configProvider = configProvider;
    }

    public static ScreenInfoFactory create(
            a<Context> contextProvider,
            a<Display> displayProvider,
            a<LocaleSettings> configProvider) {
        return new ScreenInfoFactory(contextProvider, displayProvider, configProvider);
    }

    public static ScreenInfo newInstance(
            Context context,
            Display display,
            LocaleSettings localeConfig) {
        return new ScreenInfo(context, display, localeConfig);
    }

    @Override
    public ScreenInfo get() {
        // Returns a new ScreenInfo on each call, so its size and orientation are those of the
        // call, not of earlier ones.
        return newInstance(
                contextProvider.get(),
                displayProvider.get(),
                configProvider.get());
    }
}
