package com.bb.aa.di2;

import dagger.internal.Factory;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.Clock;
import com.app.core.session.Session;
import com.app.core.info.QuranInfo;
import com.app.core.cache.Cache2;
import javax.inject.Provider;

/**
 * Builds a PlaybackModule from six providers, taking one value from each on every get call.
 */
public final class PlayerFactory implements Factory<PlaybackModule> {

   public final Provider<Session> sessionProvider;
   public final Provider<AppPreferences> schedulerProvider;
   public final Provider<Cache2> cacheProvider;
   public final Provider<Clock> clockProvider;
   public final Provider<QuranInfo> settingsProvider;
   public final Provider<Integer[]> idsProvider;

   /**
    * The parameter names do not match what each argument carries; the provider types do. Arguments
    * are stored in order: session, preferences, cache, clock, settings and ids.
    */
   public PlayerFactory(Provider<Session> session, Provider<AppPreferences> mediaFileSource, Provider<Cache2> playerStatusSink, Provider<Clock> willPlay, Provider<QuranInfo> mediaPlayer, Provider<Integer[]> playerStatusTimeoutRunnable) {
      this.sessionProvider = session;
      this.schedulerProvider = mediaFileSource;
      this.cacheProvider = playerStatusSink;
      this.clockProvider = willPlay;
      this.settingsProvider = mediaPlayer;
      this.idsProvider = playerStatusTimeoutRunnable;
   }

   public static PlayerFactory create(Provider<Session> session, Provider<AppPreferences> mediaFileSource, Provider<Cache2> playerStatusSink, Provider<Clock> willPlay, Provider<QuranInfo> mediaPlayer, Provider<Integer[]> playerStatusTimeoutRunnable) {
      return new PlayerFactory(session, mediaFileSource, playerStatusSink, willPlay, mediaPlayer, playerStatusTimeoutRunnable);
   }

   /**
    * Static so that a module can be built directly from values without any providers.
    */
   public static PlaybackModule provideModule(Session session, AppPreferences mediaFileSource, Cache2 playerStatusSink, Clock willPlay, QuranInfo mediaPlayer, Integer[] playerStatusTimeoutRunnable) {
      return new PlaybackModule(session, mediaFileSource, playerStatusSink, willPlay, mediaPlayer, playerStatusTimeoutRunnable);
   }

    @Override
    public PlaybackModule get() {
        // Providers are read in constructor order, and a new PlaybackModule is created on every
        // call.
        return provideModule(sessionProvider.get(), schedulerProvider.get(), cacheProvider.get(), clockProvider.get(), settingsProvider.get(), idsProvider.get());
    }
}
