package com.bb.aa.di;

import android.content.Context;

import com.app.core.info.QuranInfo;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;
import com.bb.aa.service.ServiceHelper;

/**
 * Takes no module, unlike the other factories, because provideService is static.
 */
public final class ServiceFactory implements Factory<ServiceHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<QuranInfo> configProvider;

  public ServiceFactory(
      Provider<Context> contextProvider, Provider<QuranInfo> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ServiceHelper get() {
    // The Context and QuranInfo are resolved again on every get(), so each call builds a new
    // ServiceHelper.
    return proxyProvideService(contextProvider.get(), configProvider.get());
  }

  public static ServiceFactory create(
      Provider<Context> contextProvider, Provider<QuranInfo> configProvider) {
    return new ServiceFactory(contextProvider, configProvider);
  }

  /** Proxies {@link ServiceModule#provideService(Context, QuranInfo)}. */
  public static ServiceHelper proxyProvideService(Context context, QuranInfo config) {
    ServiceHelper helper = ServiceModule.provideService(context, config);
    Preconditions.checkNotNull(
        helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
