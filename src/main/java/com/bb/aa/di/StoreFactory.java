/*
 * Dagger Factory for AppPreferences: get delegates to the static proxy, which calls provideStore
 * on the held module (that calls AppPreferences.getInstance with the Application), then passes the
 * result to Preconditions.checkNotNull.
 */
package com.bb.aa.di;

import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;
import com.bb.aa.core.AppPreferences;

public final class StoreFactory implements Factory<AppPreferences> {
  public final ApplicationModule module;

  public StoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return proxyProvideStore(module);
  }

  public static StoreFactory create(ApplicationModule module) {
    return new StoreFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideStore()}. */
  public static AppPreferences proxyProvideStore(ApplicationModule instance) {
    AppPreferences preferences = instance.provideStore();
    Preconditions.checkNotNull(
        preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
