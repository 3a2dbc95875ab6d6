/*
 * Dagger Factory for the Context: get delegates to the static proxy, which asks
 * ApplicationModule.provideContext for the Application and hands it to Preconditions.checkNotNull
 * with a message saying the provider may not return null.
 */
package com.bb.aa.di;

import android.content.Context;

import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;

public final class ContextFactory implements Factory<Context> {
  public final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static ContextFactory create(ApplicationModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideContext()}. */
  public static Context proxyProvideContext(ApplicationModule instance) {
    Context context = instance.provideContext();
    Preconditions.checkNotNull(
        context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
