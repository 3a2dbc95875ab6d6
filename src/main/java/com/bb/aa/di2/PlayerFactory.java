/*
 * Builds a PlaybackModule for a Dagger graph from six providers. get() reads one value from each
 * provider in a fixed order and hands them to the static provideModule, which calls the
 * PlaybackModule constructor with the same order. create is a static equivalent of the
 * constructor. Every get() call reads all six providers again and builds a new module, so the
 * factory caches nothing itself.
 */
package com.bb.aa.di2;

import dagger.internal.Factory;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.Clock;
import com.app.core.session.Session;
import com.app.core.info.QuranInfo;
import com.app.core.cache.Cache2;
import javax.inject.Provider;

public final class PlayerFactory implements Factory<PlaybackModule> {

   public final Provider<Session> sessionProvider;
   public final Provider<AppPreferences> appPreferencesProvider;
   /**
    * Supplies the Cache2 passed third to PlaybackModule.
    */
   public final Provider<Cache2> downloadHelperProvider;
   /**
    * Supplies the Clock passed fourth to PlaybackModule.
    */
   public final Provider<Clock> translatorLabelProvider;
   public final Provider<QuranInfo> quranInfoProvider;
   public final Provider<Integer[]> pageIdsProvider;

   /**
    * Arguments are stored in order: session, preferences, download helper, translator label, Quran
    * info and page ids.
    */
   public PlayerFactory(Provider<Session> session, Provider<AppPreferences> appPreferences, Provider<Cache2> downloadHelper, Provider<Clock> translatorLabel, Provider<QuranInfo> quranInfo, Provider<Integer[]> pageIds) {
      this.sessionProvider = session;
      this.appPreferencesProvider = appPreferences;
      this.downloadHelperProvider = downloadHelper;
      this.translatorLabelProvider = translatorLabel;
      this.quranInfoProvider = quranInfo;
      this.pageIdsProvider = pageIds;
   }

   public static PlayerFactory create(Provider<Session> session, Provider<AppPreferences> appPreferences, Provider<Cache2> downloadHelper, Provider<Clock> translatorLabel, Provider<QuranInfo> quranInfo, Provider<Integer[]> pageIds) {
      return new PlayerFactory(session, appPreferences, downloadHelper, translatorLabel, quranInfo, pageIds);
   }

   /**
    * Static, so a module can be built from values that are already resolved, without a factory
    * instance.
    */
   public static PlaybackModule provideModule(Session session, AppPreferences appPreferences, Cache2 downloadHelper, Clock translatorLabel, QuranInfo quranInfo, Integer[] pageIds) {
      return new PlaybackModule(session, appPreferences, downloadHelper, translatorLabel, quranInfo, pageIds);
   }

    @Override
    public PlaybackModule get() {
        // Argument order must match the PlaybackModule constructor: session, preferences, Cache2,
        // Clock, QuranInfo, page ids.
        return provideModule(sessionProvider.get(), appPreferencesProvider.get(), downloadHelperProvider.get(), translatorLabelProvider.get(), quranInfoProvider.get(), pageIdsProvider.get());
    }
}
