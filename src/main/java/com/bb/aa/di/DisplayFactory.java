/*
 * Dagger Factory for the default Display, built from a held ApplicationModule and a Context
 * provider. Each get resolves a Context first and hands it to the static proxy, which calls
 * provideDisplay and passes the result to Preconditions.checkNotNull.
 */
package com.bb.aa.di;

import android.content.Context;
import android.view.Display;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;

public final class DisplayFactory implements Factory<Display> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public DisplayFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Display get() {
    // The Context provider is called again on every get, so this factory caches neither a Context
    // nor a Display.
    return proxyProvideDisplay(module, contextProvider.get());
  }

  public static DisplayFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new DisplayFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideDisplay(Context)}. */
  public static Display proxyProvideDisplay(ApplicationModule instance, Context context) {
    Display display = instance.provideDisplay(context);
    Preconditions.checkNotNull(
        display, "Cannot return null from a non-@Nullable @Provides method");
    return display;
  }
}
