/*
 * Dagger Factory for the screen's DisplaySize: get resolves a Display from the held provider, and
 * the static proxy hands it to ApplicationModule.provideScreenSize, then passes the returned size
 * to Preconditions.checkNotNull. Each get resolves the Display again, so the size is read anew
 * every time this factory is asked.
 */
package com.bb.aa.di;

import android.view.Display;

import com.bb.aa.display.DisplaySize;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;

public final class ScreenSizeFactory implements Factory<DisplaySize> {
  public final ApplicationModule module;

  public final Provider<Display> displayProvider;

  public ScreenSizeFactory(ApplicationModule module, Provider<Display> displayProvider) {
    this.module = module;
    this.displayProvider = displayProvider;
  }

  @Override
  public DisplaySize get() {
    return proxyProvideScreenSize(module, displayProvider.get());
  }

  public static ScreenSizeFactory create(
      ApplicationModule module, Provider<Display> displayProvider) {
    return new ScreenSizeFactory(module, displayProvider);
  }

  /** Proxies {@link ApplicationModule#provideScreenSize(Display)}. */
  public static DisplaySize proxyProvideScreenSize(ApplicationModule instance, Display display) {
    DisplaySize size = instance.provideScreenSize(display);
    Preconditions.checkNotNull(
        size, "Cannot return null from a non-@Nullable @Provides method");
    return size;
  }
}
