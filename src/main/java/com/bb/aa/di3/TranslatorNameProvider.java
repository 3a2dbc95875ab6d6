/*
 * Injection factory that yields the width parameter string, the image suffix the module chooses
 * for the current screen. get() passes the ScreenInfo to provideWidthParam, which delegates to the
 * module and refuses a null suffix.
 */
package com.bb.aa.di3;

import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;
import com.bb.aa.core.ScreenInfo;
import javax.inject.Provider;

/**
 * ScreenInfo is fetched from its provider on every get(), so the width parameter follows the
 * current dual-page state; nothing is cached.
 */
public final class TranslatorNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideWidthParam(module, screenInfoProvider.get());
  }

  public final TranslationModule module;

  public final Provider<ScreenInfo> screenInfoProvider;

  public TranslatorNameProvider(TranslationModule module, Provider<ScreenInfo> screenInfoProvider) {
    this.module = module;
    this.screenInfoProvider = screenInfoProvider;
  }

  public static TranslatorNameProvider create(TranslationModule module,
      Provider<ScreenInfo> screenInfoProvider) {
    return new TranslatorNameProvider(module, screenInfoProvider);
  }

  public static String provideWidthParam(TranslationModule instance, ScreenInfo screenInfo) {
    String widthParam = instance.getWidthParam(screenInfo);
    // A null suffix raises an error here instead of reaching the code that consumes it.
    Preconditions.checkNotNull(widthParam, "Cannot return null from a non-@Nullable @Provides method");
    return widthParam;
  }
}
