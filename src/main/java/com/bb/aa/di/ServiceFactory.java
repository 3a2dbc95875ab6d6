/*
 * Dagger Factory for ServiceHelper that holds only a Context provider and a QuranInfo provider,
 * with no module instance. On get both providers are resolved, and the static proxy calls
 * ServiceModule.provideService, which builds a ServiceHelper from the context and the page count
 * reported by QuranInfo; the helper is then passed to Preconditions.checkNotNull.
 */
package com.bb.aa.di;

import android.content.Context;

import com.app.core.info.QuranInfo;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;
import com.bb.aa.service.ServiceHelper;

public final class ServiceFactory implements Factory<ServiceHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<QuranInfo> quranInfoProvider;

  public ServiceFactory(
      Provider<Context> contextProvider, Provider<QuranInfo> quranInfoProvider) {
    this.contextProvider = contextProvider;
    this.quranInfoProvider = quranInfoProvider;
  }

  @Override
  public ServiceHelper get() {
    return proxyProvideService(contextProvider.get(), quranInfoProvider.get());
  }

  public static ServiceFactory create(
      Provider<Context> contextProvider, Provider<QuranInfo> quranInfoProvider) {
    return new ServiceFactory(contextProvider, quranInfoProvider);
  }

  /** Proxies {@link ServiceModule#provideService(Context, QuranInfo)}. */
  public static ServiceHelper proxyProvideService(Context context, QuranInfo quranInfo) {
    // provideService is static, so no ServiceModule object is needed here.
    ServiceHelper helper = ServiceModule.provideService(context, quranInfo);
    Preconditions.checkNotNull(
        helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
