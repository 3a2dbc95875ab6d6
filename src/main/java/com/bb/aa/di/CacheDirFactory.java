/*
 * Dagger Factory for the cache directory: get and the static proxy both call provideCacheDir on
 * the held ApplicationModule and pass the result to Preconditions.checkNotNull with a message
 * saying the provider may not return null.
 */
package com.bb.aa.di;

import java.io.File;

import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;

public final class CacheDirFactory implements Factory<File> {
  public final ApplicationModule module;

  public CacheDirFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return proxyProvideCacheDir(module);
  }

  public static CacheDirFactory create(ApplicationModule module) {
    return new CacheDirFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideCacheDir()}. */
  public static File proxyProvideCacheDir(ApplicationModule instance) {
    File file = instance.provideCacheDir();
    Preconditions.checkNotNull(
        file, "Cannot return null from a non-@Nullable @Provides method");
    return file;
  }
}
