package com.bb.aa.di2;

import com.bb.aa.al.d;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.Clock;
import com.app.core.session.Session;
import com.bb.aa.mn.a;
import com.app.core.info.QuranInfo;

/**
 * Builds a PlaybackModule from six providers, taking one value from each on every get call.
 */
public final class PlayerFactory implements d<PlaybackModule> {

   public final a<Session> sessionProvider;
   public final a<AppPreferences> schedulerProvider;
   public final a<Cache2> cacheProvider;
   public final a<Clock> clockProvider;
   public final a<QuranInfo> settingsProvider;
   public final a<Integer[]> idsProvider;

   /**
    * The parameter names do not match what each argument carries; the provider types do. Arguments
    * are stored in order: session, preferences, cache, clock, settings and ids.
    */
   public PlayerFactory(a<Session> session, a<AppPreferences> mediaFileSource, a<Cache2> playerStatusSink, a<Clock> willPlay, a<QuranInfo> mediaPlayer, a<Integer[]> playerStatusTimeoutRunnable) {
      this.sessionProvider = session;
      this.schedulerProvider = mediaFileSource;
      this.cacheProvider = playerStatusSink;
      this.clockProvider = willPlay;
      this.settingsProvider = mediaPlayer;
      this.idsProvider = playerStatusTimeoutRunnable;
   }

   public static PlayerFactory create(a<Session> session, a<AppPreferences> mediaFileSource, a<Cache2> playerStatusSink, a<Clock> willPlay, a<QuranInfo> mediaPlayer, a<Integer[]> playerStatusTimeoutRunnable) {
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
