/*
 * Dagger Factory producing LocaleSettings from the held ApplicationModule and two providers. On
 * get it resolves a DataStore and a DisplaySize, then the static proxy calls provideScreenInfo,
 * which asks the DataStore to create the configuration for that size, and the result goes through
 * Preconditions.checkNotNull.
 */
package com.bb.aa.di;

import com.bb.aa.display.DataStore;
import com.bb.aa.display.DisplaySize;
import com.bb.aa.display.LocaleSettings;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;

public final class ScreenInfoFactory implements Factory<LocaleSettings> {
  public final ApplicationModule module;

  public final Provider<DataStore> dataStoreProvider;

  public final Provider<DisplaySize> sizeProvider;

  public ScreenInfoFactory(
      ApplicationModule module,
      Provider<DataStore> dataStoreProvider,
      Provider<DisplaySize> sizeProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.sizeProvider = sizeProvider;
  }

  @Override
  public LocaleSettings get() {
    // Arguments are evaluated left to right, so the DataStore provider is called before the size
    // provider, and each get repeats both calls.
    return proxyProvideScreenInfo(module, dataStoreProvider.get(), sizeProvider.get());
  }

  public static ScreenInfoFactory create(
      ApplicationModule module,
      Provider<DataStore> dataStoreProvider,
      Provider<DisplaySize> sizeProvider) {
    return new ScreenInfoFactory(module, dataStoreProvider, sizeProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideScreenInfo(DataStore,
   * DisplaySize)}.
   */
  public static LocaleSettings proxyProvideScreenInfo(
      ApplicationModule instance,
      DataStore dataStore,
      DisplaySize displaySize) {
    // Being static, the proxy can also be called with dependencies that are already resolved,
    // bypassing the providers.
    LocaleSettings displayConfig = instance.provideScreenInfo(dataStore, displaySize);
    Preconditions.checkNotNull(
        displayConfig, "Cannot return null from a non-@Nullable @Provides method");
    return displayConfig;
  }
}
