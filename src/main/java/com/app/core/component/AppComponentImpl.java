/*
 * Assembles the application's object graph and fills the fields of screens, workers and helpers
 * through static setter classes. initialize wires one Provider per dependency, each built from
 * providers assigned before it. DoubleCheck and SingleCheck wrappers keep one instance per
 * component, while the create methods rebuild unscoped objects on every request.
 * getReaderComponentBuilder leads to a nested reader component, and that one leads to a nested
 * pager component. Both are inner classes that read the outer providers through their enclosing
 * instance, so they share the outer singletons and add their own. AppComponentBuilder is the entry
 * point.
 */
package com.app.core.component;

import android.content.Context;
import android.view.Display;

import androidx.work.ListenableWorker;

import com.app.core.activity.PagerActivityInjector;
import com.bb.aa.di.ApplicationModule;
import com.bb.aa.di.CacheDirFactory;
import com.bb.aa.di.ContextFactory;
import com.bb.aa.di.DisplayFactory;
import com.bb.aa.di.ScreenInfoFactory;
import com.bb.aa.di.ScreenSizeFactory;
import com.bb.aa.di.ServiceFactory;
import com.bb.aa.di.StoreFactory;
import com.app.core.audio.AudioUpdateServiceModule;
import com.app.core.bookmark.BookmarkCacheFactory;
import com.app.core.bookmark.BookmarkRepository;
import com.app.core.bookmark.BookmarkRepositoryFactory;
import com.app.core.bookmark.BookmarkStore;
import com.app.core.bookmark.BookmarkStoreFactory;
import com.app.core.bookmark.PageFileStore;
import com.app.core.bookmark.PageFileStoreFactory;
import com.app.core.cache.Cache2;
import com.app.core.cache.Cache2Factory;
import com.app.core.cache.CacheStoreModule;
import com.bb.aa.service.ServiceHelper;
import com.app.core.data.DataStoreFactory;
import com.app.core.data.PageSource;
import com.app.core.data.PageSourceFactory;
import com.app.core.data.QuDataProviderInjector;
import com.app.core.data.QuranInfoFactory;
import com.app.core.data.SuraNameFormatter;
import com.app.core.data.SuraNameFormatterFactory;
import com.garvalix.dialog.DialogFieldSetters;
import com.garvalix.dialog.QuranGuideDialog;
import com.garvalix.fragment.ChapterListFragment;
import com.garvalix.fragment.ChapterListFragmentSetters;
import com.garvalix.fragment.DialogModule;
import com.app.core.fragment.DialogModuleInjector;
import com.garvalix.fragment.MainActivityFragment;
import com.garvalix.fragment.MainFragmentInjector;
import com.garvalix.fragment.MainModule;
import com.app.core.fragment.MainModuleInjector;
import com.garvalix.fragment.MainQuranFragment;
import com.garvalix.fragment.ReaderDependencySetter;
import com.garvalix.fragment.ReaderModule;
import com.app.core.fragment.ReaderModuleInjector;
import com.garvalix.fragment.ReadingFragmentInjector;
import com.garvalix.fragment.ServiceComponent;
import com.app.core.fragment.ServiceComponentInjector;
import com.garvalix.fragment.SettingsModule;
import com.garvalix.fragment.ShowJumpDialog;
import com.app.core.fragment.ShowJumpDialogInjector;
import com.app.core.highlight.AyahHighlight;
import com.bb.aa.httpclient.OkHttpClientProvider;
import com.app.core.image.PageCache;
import com.app.core.image.PageCacheFactory;
import com.bb.aa.cache.PageImageLoader;
import com.app.core.image.PageImageLoaderFactory;
import com.app.core.info.QuranInfo;
import com.app.core.info.QuranInfoProviderFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import com.bb.aa.na.Preconditions;
import dagger.internal.SingleCheck;
import com.app.core.listener.PageLoadListener;
import com.bb.aa.display.DataStore;
import com.bb.aa.display.DisplaySize;
import com.bb.aa.display.LocaleSettings;
import com.bb.aa.source.QuranDataSource;
import com.app.core.network.DnsFactory;
import com.app.core.network.DnsListFactory;
import com.app.core.network.NetworkModule;
import com.app.core.network.OkHttpCacheFactory;
import com.bb.aa.factory.ArrayHolder;
import com.bb.aa.factory.ArrayProvider;
import com.app.core.pages.PageProvider;
import com.app.core.paging.PageProviderFactory;
import com.bb.aa.di2.PlaybackModule;
import com.bb.aa.di2.PlayerFactory;
import com.app.core.reader.ReaderComponent;
import com.app.core.session.Session;
import com.app.core.session.SessionFactory;
import com.app.core.session.SessionManager;
import com.app.core.session.SessionManagerFactory;
import com.app.core.presenter.StartPresenter;
import com.app.core.presenter.StartPresenterFactory;
import com.app.core.presenter.StartWorkerMembersInjector;
import com.bb.aa.worker.WorkerFactoryInstaller;
import com.bb.aa.qe.EntriesProvider;
import com.bb.aa.qe.StoreProvider;
import com.bb.aa.rf.TagSelectionPresenter;
import com.bb.aa.rf.TagSelectionPresenterFactory;
import com.bb.aa.di3.AyahSelectedListenerProvider;
import com.bb.aa.di3.TranslationModule;
import com.bb.aa.di3.TranslatorLabelProvider;
import com.bb.aa.di3.TranslatorNameProvider;
import com.app.core.translator.TranslationManager;
import com.app.core.translator.TranslationManagerFactory;
import com.bb.aa.ug.BindingTarget;
import com.bb.aa.ug.ProviderSetters;
import com.bb.aa.ug.ShowJumpSetters;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.AudioManager2;
import com.bb.aa.core.ClipboardHelper;
import com.bb.aa.core.ClipboardHelperFactory;
import com.bb.aa.core.Clock;
import com.bb.aa.core.ContextBoundFactory;
import com.bb.aa.core.ControllerFactory;
import com.bb.aa.core.DataHolder;
import com.bb.aa.core.DataHolderFactory;
import com.bb.aa.core.PageCheckManagerFactory;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.ScreenInfo;
import com.app.core.util.ScreenInfoProviderFactory;
import com.app.core.worker.QuranWorkerFactory;
import com.app.core.worker.WorkerFactory;
import com.garvalix.worker.factory.AudioUpdateWorkerFactory;
import com.garvalix.worker.factory.MissingPageDownloadWorkerFactory;
import com.garvalix.worker.factory.PartialPageCheckingWorkerFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.data.QuDataProvider;
import com.garvalix.labs.androidquran.presenter.quran.StartWorker;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.widget.ShowJumpFragmentActivity;
import com.garvalix.labs.androidquran.worker.AudioUpdateWorker;
import com.garvalix.labs.androidquran.worker.MissingPageDownloadWorker;
import com.garvalix.labs.androidquran.worker.PartialPageCheckingWorker;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * Every inject(X) forwards to a public injectX that sets fields in a fixed order and returns the
 * same instance. Values come by two paths: the provider fields, used for shared or scoped objects,
 * and the create methods, which call the module factory methods directly and build a fresh object
 * graph each time.
 */
public final class AppComponentImpl implements com.app.core.component.AppComponent {
  /**
   * Provider fields are non-final and public because initialize fills them after construction, and
   * the nested reader and pager components read them through AppComponentImpl.this.
   */
  public Provider<SuraNameFormatter> suraNameFormatterProvider;

  public Provider<QuranInfo> quranInfoProvider;

  public Provider<QuranDataSource> quranDataSourceProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<DataStore> provideDataStoreProvider;

  public Provider<Map<String, DataStore>> dataStoreMapProvider;

  public Provider<Context> contextProvider;

  public Provider<Display> displayProvider;

  public Provider<DisplaySize> providesDisplaySizeProvider;

  public Provider<LocaleSettings> displayConfigProvider;

  public Provider<ScreenInfo> screenInfoProvider;

  public Provider<QuranSettings> quranSettingsProvider;

  /**
   * None of the three worker factory providers is wrapped in DoubleCheck or SingleCheck, so this
   * component adds no caching to them. getWorkerFactories exposes them keyed by worker class.
   */
  public Provider<PartialPageCheckingWorker.Factory> partialPageCheckingWorkerFactoryProvider;

  public Provider<PageCache> pageCacheProvider;

  public Provider<SessionManager> providesSessionManagerProvider;

  public Provider<TagSelectionPresenter> tagSelectionPresenterProvider;

  public Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public Provider<PageFileStore> providePageFileStoreProvider;

  public Provider<ServiceHelper> serviceHelperProvider;

  public Provider<File> cacheDirProvider;

  public Provider<Cache> okHttpCacheProvider;

  public Provider<List<Dns>> dnsListProvider;

  public Provider<Dns> dnsProvider;

  public Provider<OkHttpClient> providesOkHttpClientProvider;

  public Provider<MissingPageDownloadWorker.Factory> missingPageDownloadWorkerFactoryProvider;

  public Provider<AudioManager2> audioManagerProvider;

  public Provider<AudioUpdateWorker.Factory> audioUpdateWorkerFactoryProvider;

  public Provider<Cache2> downloadHelperProvider;

  /**
   * This is a raw Provider, so get returns Object. It is only handed on to Cache2Factory as a
   * provider.
   */
  public Provider provideCacheStoreProvider;

  /**
   * Kept because the create methods call the module factories on it directly instead of going
   * through contextProvider or displayProvider.
   */
  public final ApplicationModule applicationModule;

  /**
   * The field is set before initialize, although initialize works from its parameters. Once the
   * constructor returns, every provider field of this class is assigned.
   */
  public AppComponentImpl(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam, networkModuleParam);

  }

  /**
   * Unlike displayProvider, this asks the module for a Context and then a Display on every call;
   * nothing here is cached.
   */
  public final Display createDisplay() {
    return DisplayFactory.proxyProvideDisplay(applicationModule, ContextFactory.proxyProvideContext(applicationModule));
  }

  /**
   * Measures from a new createDisplay call each time.
   */
  public final DisplaySize createDisplaySize() {
    return ScreenSizeFactory.proxyProvideScreenSize(applicationModule, createDisplay());
  }

  /**
   * Combines a new store map from createDataStores with the shared preferences from
   * appPreferencesProvider. Each DataStore is therefore new, while the preferences behind it are
   * one instance per component.
   */
  public final DataStore createDataStore() {
    return DataStoreFactory.provideDataStore(createDataStores(), appPreferencesProvider.get());
  }

  /**
   * The page image display config, typed as LocaleSettings; it comes from provideScreenInfo.
   */
  public final LocaleSettings createDisplayConfig() {
    return ScreenInfoFactory.proxyProvideScreenInfo(applicationModule, createDataStore(),
    createDisplaySize());
  }

  /**
   * One call builds two Displays: one passed directly and one inside createDisplayConfig through
   * createDisplaySize.
   */
  public final ScreenInfo createScreenInfo() {
    return new ScreenInfo(ContextFactory.proxyProvideContext(applicationModule), createDisplay(), createDisplayConfig());
  }

  public final QuranDataSource createQuranDataSource() {
    // The data source comes from QuranInfoFactory.provideQuranInfo applied to a new DataStore, so
    // it shares no store with other create calls.
    return QuranInfoFactory.provideQuranInfo(createDataStore());
  }

  public final QuranInfo createQuranInfo() {
    // One call builds one store map, one DataStore, one data source and then this QuranInfo. For
    // example, injectPagerActivity calls both this and createSuraNameFormatter, so it ends up with
    // two distinct QuranInfo objects.
    return new QuranInfo(createQuranDataSource());
  }

  public final SuraNameFormatter createSuraNameFormatter() {
    // Wraps its own new QuranInfo, not one shared with a QuranInfo injected beside it.
    return new SuraNameFormatter(createQuranInfo());
  }

  /**
   * One call builds two data store maps: one passed directly and one via createScreenInfo, then
   * createDisplayConfig, then createDataStore.
   */
  public final QuranSettings createQuranSettings() {
    return new QuranSettings(ContextFactory.proxyProvideContext(applicationModule), createDataStore(), createScreenInfo());
  }

  /**
   * Maps each of the three worker classes to its factory provider, for example
   * PartialPageCheckingWorker to partialPageCheckingWorkerFactoryProvider. The raw Provider casts
   * let the specific factory providers sit under the Provider<WorkerFactory> value type, so the
   * compiler does not check that pairing. The map is rebuilt on each call, but its values are the
   * same shared provider fields. ImmutableMap.of rejects a repeated key with
   * IllegalArgumentException.
   */
  public final Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>> getWorkerFactories(
      ) {
    return ImmutableMap.<Class<? extends ListenableWorker>, Provider<WorkerFactory>>of(PartialPageCheckingWorker .class, (Provider) partialPageCheckingWorkerFactoryProvider, MissingPageDownloadWorker .class, (Provider) missingPageDownloadWorkerFactoryProvider, AudioUpdateWorker .class, (Provider) audioUpdateWorkerFactoryProvider);
  }

  /**
   * Builds a new single-entry immutable map on each call, holding StoreProvider.provideStore under
   * "madani". Any store added here must also be added to dataStoreMapProvider in initialize;
   * otherwise the provider path and the create path would see different maps.
   */
  public final Map<String, DataStore> createDataStores() {
    return ImmutableMap.<String, DataStore>of("madani", StoreProvider.provideStore());
  }

  /**
   * On each call the module is asked for a Context and BookmarkCacheFactory.create runs again. The
   * BookmarkRepository, by contrast, is the one instance held by its DoubleCheck provider.
   */
  public final BookmarkStore createBookmarkStore() {
    return BookmarkStoreFactory.create(ContextFactory.proxyProvideContext(applicationModule), BookmarkCacheFactory.create(), bookmarkRepositoryProvider.get());
  }

  /**
   * Built from a fresh worker map, but every QuranWorkerFactory reaches the same three provider
   * fields.
   */
  public final QuranWorkerFactory createQuranWorkerFactory() {
    return new QuranWorkerFactory(getWorkerFactories());
  }

  /**
   * Order matters: each factory create call receives the current value of the provider fields it
   * takes, so a field read before its own assignment would be passed as null. The wrappers fix the
   * scope. DoubleCheck.provider keeps one instance behind a lock. SingleCheck.provider keeps one
   * instance without locking and may build more than one if the first calls race. An unwrapped
   * provider adds no caching here.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam) {
    // Sized for one entry; the store provider under "madani" mirrors createDataStores.
    this.dataStoreMapProvider = MapFactory.<String, DataStore>builder(1).put("madani", StoreProvider.create()).build();
    // Preferences are a component-wide singleton, so every injection below that calls
    // appPreferencesProvider.get receives the same object.
    this.appPreferencesProvider = DoubleCheck.provider(StoreFactory.create(applicationModuleParam));
    this.provideDataStoreProvider = DataStoreFactory.create(dataStoreMapProvider, appPreferencesProvider);
    this.quranDataSourceProvider = QuranInfoFactory.create(provideDataStoreProvider);
    this.quranInfoProvider = QuranInfoProviderFactory.create(quranDataSourceProvider);
    this.contextProvider = ContextFactory.create(applicationModuleParam);
    this.displayProvider = DisplayFactory.create(applicationModuleParam, contextProvider);
    this.providesDisplaySizeProvider = ScreenSizeFactory.create(applicationModuleParam, displayProvider);
    this.displayConfigProvider = ScreenInfoFactory.create(applicationModuleParam, provideDataStoreProvider, providesDisplaySizeProvider);
    this.screenInfoProvider = ScreenInfoProviderFactory.create(contextProvider, displayProvider, displayConfigProvider);
    // Not wrapped, so this component does not cache QuranSettings on the provider path;
    // createQuranSettings likewise builds a new one per call.
    this.quranSettingsProvider = ContextBoundFactory.create(contextProvider, provideDataStoreProvider, screenInfoProvider);
    this.partialPageCheckingWorkerFactoryProvider = PartialPageCheckingWorkerFactory.create(quranInfoProvider, quranSettingsProvider, screenInfoProvider, appPreferencesProvider, PageCheckManagerFactory.getInstance());
    // The network chain runs from the cache directory to the OkHttp Cache, then the DNS list, then
    // Dns, then the client. Only the client is wrapped in DoubleCheck, so one OkHttpClient goes to
    // both the missing-page worker factory and the reader's image loader.
    this.cacheDirProvider = CacheDirFactory.create(applicationModuleParam);
    this.okHttpCacheProvider = OkHttpCacheFactory.create(networkModuleParam, cacheDirProvider);
    this.dnsListProvider = DnsListFactory.create(networkModuleParam, okHttpCacheProvider);
    this.dnsProvider = DnsFactory.create(networkModuleParam, dnsListProvider);
    this.providesOkHttpClientProvider = DoubleCheck.provider(OkHttpClientProvider.create(dnsProvider));
    this.missingPageDownloadWorkerFactoryProvider = MissingPageDownloadWorkerFactory.create(quranInfoProvider, quranSettingsProvider, screenInfoProvider, providesOkHttpClientProvider);
    // SingleCheck keeps one AudioManager2 per component without locking; injectPagerActivity reads
    // it from here.
    this.audioManagerProvider = SingleCheck.provider(ControllerFactory.create(quranInfoProvider, quranSettingsProvider));
    this.audioUpdateWorkerFactoryProvider = AudioUpdateWorkerFactory.create(AudioUpdateServiceModule.provideAudioUpdateService(), audioManagerProvider, quranSettingsProvider, appPreferencesProvider);
    // CacheStoreModule.provideCacheStore runs once, during initialize, and its result is wrapped
    // in DoubleCheck so that later gets share one value.
    this.provideCacheStoreProvider = DoubleCheck.provider(CacheStoreModule.provideCacheStore(contextProvider));
    this.downloadHelperProvider = DoubleCheck.provider(Cache2Factory.create(contextProvider, provideCacheStoreProvider, quranSettingsProvider));
    // ServiceHelper, PageFileStore, BookmarkRepository and TagSelectionPresenter form a chain of
    // DoubleCheck singletons, and each must be assigned after the one it takes.
    this.serviceHelperProvider = DoubleCheck.provider(ServiceFactory.create(contextProvider, quranInfoProvider));
    this.providePageFileStoreProvider = DoubleCheck.provider(PageFileStoreFactory.create(serviceHelperProvider));
    this.bookmarkRepositoryProvider = DoubleCheck.provider(BookmarkRepositoryFactory.create(serviceHelperProvider, providePageFileStoreProvider));
    this.tagSelectionPresenterProvider = DoubleCheck.provider(TagSelectionPresenterFactory.create(bookmarkRepositoryProvider));
    this.suraNameFormatterProvider = SuraNameFormatterFactory.create(quranInfoProvider);
    // SingleCheck gives one PageCache per component, shared by every BindingTarget injection.
    this.pageCacheProvider = SingleCheck.provider(PageCacheFactory.create(quranInfoProvider, suraNameFormatterProvider));
    // One SessionManager per component, which is handed to each PagerActivity.
    this.providesSessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(contextProvider, quranInfoProvider, quranSettingsProvider));
  }

  @Override
  public void inject(QuDataProvider quDataProvider) {
    injectQuDataProvider(quDataProvider);
  }

  /**
   * The formatter and settings are built fresh on each call, while the Cache2 and preferences are
   * the component's single instances. The setters run in the order shown, and the same instance is
   * returned.
   */
  public final QuDataProvider injectQuDataProvider(QuDataProvider instance) {
    QuDataProviderInjector.injectSuraNameFormatter(instance, createSuraNameFormatter());
    QuDataProviderInjector.injectCache(instance, downloadHelperProvider.get());
    QuDataProviderInjector.injectQuranSettings(instance, createQuranSettings());
    QuDataProviderInjector.injectPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  @Override
  public void inject(StartWorker worker) {
    injectStartWorker(worker);
  }

  /**
   * Like injectQuDataProvider, this mixes a fresh QuranSettings with the shared Cache2 and
   * preferences.
   */
  public final StartWorker injectStartWorker(StartWorker instance) {
    StartWorkerMembersInjector.injectQuranSettings(instance, createQuranSettings());
    StartWorkerMembersInjector.injectDownloadHelper(instance, downloadHelperProvider.get());
    StartWorkerMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  @Override
  public void inject(BindingTarget bindingTarget) {
    injectBindingTarget(bindingTarget);
  }

  /**
   * The QuranInfo is new on each injection; the PageCache is the SingleCheck instance.
   */
  public final BindingTarget injectBindingTarget(BindingTarget instance) {
    ProviderSetters.setQuranInfo(instance, createQuranInfo());
    ProviderSetters.setPageCache(instance, pageCacheProvider.get());
    return instance;
  }

  @Override
  public void inject(QuranGuideDialog dialog) {
    injectQuranGuideDialog(dialog);
  }

  /**
   * The dialog gets one QuranInfo and a formatter that wraps a separate QuranInfo.
   */
  public final QuranGuideDialog injectQuranGuideDialog(QuranGuideDialog instance) {
    DialogFieldSetters.setQuranInfo(instance, createQuranInfo());
    DialogFieldSetters.setSuraNameFormatter(instance, createSuraNameFormatter());
    return instance;
  }

  @Override
  public void inject(MainQuranFragment fragment) {
    injectMainQuranFragment(fragment);
  }

  public final MainQuranFragment injectMainQuranFragment(MainQuranFragment instance) {
    MainFragmentInjector.setSettings(instance, createQuranSettings());
    return instance;
  }

  @Override
  public void inject(ChapterListFragment fragment) {
    injectChapterListFragment(fragment);
  }

  public final ChapterListFragment injectChapterListFragment(ChapterListFragment instance) {
    ChapterListFragmentSetters.setQuranInfo(instance, createQuranInfo());
    ChapterListFragmentSetters.setSuraNames(instance, createSuraNameFormatter());
    return instance;
  }

  @Override
  public void inject(ShowJumpDialog dialog) {
    injectShowJumpDialog(dialog);
  }

  /**
   * Builds separate graphs. createQuranSettings builds a ScreenInfo internally and
   * createScreenInfo builds another, so one injection makes four createDisplay calls. The injected
   * ScreenInfo is therefore not the one inside the settings.
   */
  public final ShowJumpDialog injectShowJumpDialog(ShowJumpDialog instance) {
    ShowJumpDialogInjector.injectBookmarkStore(instance, createBookmarkStore());
    ShowJumpDialogInjector.injectQuranSettings(instance, createQuranSettings());
    ShowJumpDialogInjector.injectScreenInfo(instance, createScreenInfo());
    return instance;
  }

  @Override
  public void inject(QuranApplicationHelper application) {
    injectQuranApplicationHelper(application);
  }

  /**
   * Installs the worker factory that maps worker classes to their factory providers. Injecting
   * again builds a new QuranWorkerFactory, but over the same providers.
   */
  public final QuranApplicationHelper injectQuranApplicationHelper(QuranApplicationHelper instance) {
    WorkerFactoryInstaller.setQuranWorkerFactory(instance, createQuranWorkerFactory());
    return instance;
  }

  @Override
  public void inject(ServiceComponent component) {
    injectServiceComponent(component);
  }

  /**
   * The TagSelectionPresenter is the DoubleCheck singleton, so all ServiceComponent injections
   * share it; the QuranInfo is new each time.
   */
  public final ServiceComponent injectServiceComponent(ServiceComponent instance) {
    ServiceComponentInjector.setQuranInfo(instance, createQuranInfo());
    ServiceComponentInjector.setTagSelectionPresenter(instance, tagSelectionPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MainActivityFragment fragment) {
    injectMainActivityFragment(fragment);
  }

  public final MainActivityFragment injectMainActivityFragment(MainActivityFragment instance) {
    ReaderDependencySetter.setQuranInfo(instance, createQuranInfo());
    return instance;
  }

  @Override
  public void inject(ShowJumpFragmentActivity activity) {
    injectShowJumpFragmentActivity(activity);
  }

  public final ShowJumpFragmentActivity injectShowJumpFragmentActivity(
      ShowJumpFragmentActivity instance) {
    ShowJumpSetters.setPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  /**
   * Returns a new builder on each call; builders share no state.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public ReaderComponent.ReaderComponentBuilder getReaderComponentBuilder() {
    // Returns a new builder on each call. Each reader component built from it owns separate
    // reader-scoped singletons but shares this component's.
    return (new ActivitySubcomponentBuilder());
  }

  /**
   * An inner, non-static class, so the components it builds are bound to this AppComponentImpl
   * instance.
   */
  public final class ActivitySubcomponentBuilder implements ReaderComponent.ReaderComponentBuilder {
    public TranslationModule translationModule;

    @Override
    public ActivitySubcomponentBuilder setModule(TranslationModule translationModuleParam) {
      // Must be called before build; it returns this so that calls can chain.
      this.translationModule = Preconditions.checkNotNull(translationModuleParam);
      return this;
    }

    @Override
    public ReaderComponent build() {
      // build checks that translationModule was set and then makes a new ActivitySubcomponentImpl
      // each time.
      Preconditions.checkBuilderRequirement(translationModule, TranslationModule.class);
      return new ActivitySubcomponentImpl(translationModule);
    }
  }

  /**
   * Reader scope: its DoubleCheck and SingleCheck providers hold one instance per reader
   * component, while the parent's providers are reached through AppComponentImpl.this.
   */
  public final class ActivitySubcomponentImpl implements ReaderComponent {
    public Provider<DataHolder> dataHolderProvider;

    public Provider<ClipboardHelper> providesClipboardHelperProvider;

    public Provider<Session> sessionProvider;

    public Provider<Clock> translatorLabelProvider;

    /**
     * One String per reader component, fed to both providePageSourceProvider and
     * providesPageImageLoaderProvider so that the two use the same value.
     */
    public Provider<String> widthParamProvider;

    public Provider<PageSource> providePageSourceProvider;

    public Provider<PageProvider> providesPageProvider;

    public Provider<PageImageLoader> providesPageImageLoaderProvider;

    public final TranslationModule translationModule;

    public ActivitySubcomponentImpl(TranslationModule translationModuleParam) {
      this.translationModule = translationModuleParam;
      // Runs after the parent's initialize has finished, because a reader builder can only be
      // reached from a constructed parent. The parent fields read here are therefore already
      // assigned.
      initialize(translationModuleParam);

    }

    @Override
    public void attach(PagerActivity activity) {
      injectPagerActivity(activity);
    }

    @Override
    public com.app.di.AppComponent.Builder getComponentBuilder() {
      // Returns a new pager builder on each call. Pager components built from it share this reader
      // component's session, page provider and image loader.
      return (new PagerSubcomponentBuilder());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final TranslationModule translationModuleParam) {
      this.dataHolderProvider = SingleCheck.provider(DataHolderFactory.create(AppComponentImpl.this.quranInfoProvider));
      this.providesClipboardHelperProvider = SingleCheck.provider(ClipboardHelperFactory.create(AppComponentImpl.this.suraNameFormatterProvider));
      this.sessionProvider = DoubleCheck.provider(SessionFactory.create(AppComponentImpl.this.contextProvider));
      this.translatorLabelProvider = DoubleCheck.provider(TranslatorLabelProvider.create(translationModuleParam, AppComponentImpl.this.contextProvider, AppComponentImpl.this.quranInfoProvider));
      this.widthParamProvider = DoubleCheck.provider(TranslatorNameProvider.create(translationModuleParam, AppComponentImpl.this.screenInfoProvider));
      // Needs the width parameter provider from the line above.
      this.providePageSourceProvider = DoubleCheck.provider(PageSourceFactory.create(AppComponentImpl.this.contextProvider, widthParamProvider, AppComponentImpl.this.quranSettingsProvider));
      this.providesPageProvider = DoubleCheck.provider(PageProviderFactory.create(providePageSourceProvider));
      // Shares the parent's single OkHttpClient and the reader's width value.
      this.providesPageImageLoaderProvider = DoubleCheck.provider(PageImageLoaderFactory.create(AppComponentImpl.this.contextProvider, AppComponentImpl.this.providesOkHttpClientProvider, widthParamProvider, AppComponentImpl.this.screenInfoProvider, AppComponentImpl.this.quranSettingsProvider));
    }

    /**
     * Parent singletons (preferences, session manager, Cache2 and audio manager) are mixed with
     * the reader-scoped DataHolder and ClipboardHelper. ScreenInfo, the formatter, QuranInfo and
     * the settings are rebuilt per call, and each activity gets its own new PageLoadListener.
     */
    public final PagerActivity injectPagerActivity(PagerActivity instance) {
      PagerActivityInjector.injectPreferences(instance, AppComponentImpl.this.appPreferencesProvider.get());
      PagerActivityInjector.injectScreenInfo(instance, AppComponentImpl.this.createScreenInfo());
      PagerActivityInjector.injectSessionManager(instance, AppComponentImpl.this.providesSessionManagerProvider.get());
      PagerActivityInjector.injectCache(instance, AppComponentImpl.this.downloadHelperProvider.get());
      PagerActivityInjector.injectDataHolder(instance, dataHolderProvider.get());
      PagerActivityInjector.injectClipboardHelper(instance, providesClipboardHelperProvider.get());
      PagerActivityInjector.injectAudioManager(instance, AppComponentImpl.this.audioManagerProvider.get());
      PagerActivityInjector.injectSuraNameFormatter(instance, AppComponentImpl.this.createSuraNameFormatter());
      PagerActivityInjector.injectQuranInfo(instance, AppComponentImpl.this.createQuranInfo());
      PagerActivityInjector.injectQuranSettings(instance, AppComponentImpl.this.createQuranSettings());
      PagerActivityInjector.injectPageLoadListener(instance, new PageLoadListener());
      return instance;
    }

    /**
     * An inner class of the reader component, so each pager component it builds sees that reader's
     * providers.
     */
    public final class PagerSubcomponentBuilder implements com.app.di.AppComponent.Builder {
      public ArrayHolder readerActivityModule;

      @Override
      public PagerSubcomponentBuilder setModule(ArrayHolder module) {
        this.readerActivityModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public com.app.di.AppComponent build() {
        // build needs the ArrayHolder set through setModule, and each call makes a new
        // PagerSubcomponentImpl.
        Preconditions.checkBuilderRequirement(readerActivityModule, ArrayHolder.class);
        return new PagerSubcomponentImpl(readerActivityModule);
      }
    }

    /**
     * Innermost scope. Unqualified names such as providesPageProvider and sessionProvider resolve
     * to the enclosing reader component, and AppComponentImpl.this names the application
     * component.
     */
    public final class PagerSubcomponentImpl implements com.app.di.AppComponent {
      public Provider<Integer[]> providePageIdsProvider;

      public Provider<StartPresenter> startPresenterProvider;

      public Provider<TranslationManager> translationManagerProvider;

      public Provider<PlaybackModule> providePlaybackModuleProvider;

      /**
       * The ArrayHolder is not kept as a field; only providePageIdsProvider holds it.
       */
      public PagerSubcomponentImpl(ArrayHolder arrayHolder) {
        initialize(arrayHolder);

      }

      @SuppressWarnings("unchecked")
      public final void initialize(final ArrayHolder arrayHolder) {
        this.providePageIdsProvider = ArrayProvider.of(arrayHolder);
        // One StartPresenter per pager component. It combines app-level bookmarks and preferences,
        // the reader-level page provider and image loader, and this component's page ids.
        this.startPresenterProvider = DoubleCheck.provider(StartPresenterFactory.create(AppComponentImpl.this.bookmarkRepositoryProvider, providesPageProvider, AppComponentImpl.this.appPreferencesProvider, providesPageImageLoaderProvider, providePageIdsProvider));
        this.translationManagerProvider = DoubleCheck.provider(TranslationManagerFactory.create(AppComponentImpl.this.quranInfoProvider, AppComponentImpl.this.quranSettingsProvider));
        // The session and translator label come from the reader scope, so pager components in one
        // reader share them.
        this.providePlaybackModuleProvider = DoubleCheck.provider(PlayerFactory.create(sessionProvider, AppComponentImpl.this.appPreferencesProvider, AppComponentImpl.this.downloadHelperProvider, translatorLabelProvider, AppComponentImpl.this.quranInfoProvider, providePageIdsProvider));
      }

      @Override
      public void inject(MainModule module) {
        injectMainModule(module);
      }

      /**
       * StartPresenter and PlaybackModule arrive as Lazy values, so neither is built until the
       * module calls get. Because both providers are DoubleCheck, that get yields the same
       * pager-scoped instance as a direct provider get.
       */
      public final MainModule injectMainModule(MainModule instance) {
        MainModuleInjector.setPreferences(instance, AppComponentImpl.this.appPreferencesProvider.get());
        MainModuleInjector.setTranslationManager(instance, translationManagerProvider.get());
        MainModuleInjector.setStartPresenter(instance, DoubleCheck.lazy(startPresenterProvider));
        MainModuleInjector.setPlaybackModule(instance, DoubleCheck.lazy(providePlaybackModuleProvider));
        // The listener comes from provideAyahSelectedListener on each injection, with no caching
        // at this level.
        MainModuleInjector.setSelectedListener(instance, AyahSelectedListenerProvider.provideAyahSelectedListener(translationModule));
        MainModuleInjector.setScreenInfo(instance, AppComponentImpl.this.createScreenInfo());
        MainModuleInjector.setQuranInfo(instance, AppComponentImpl.this.createQuranInfo());
        MainModuleInjector.setSuraNameFormatter(instance, AppComponentImpl.this.createSuraNameFormatter());
        MainModuleInjector.setHighlights(instance, createAyahHighlights());
        return instance;
      }

      /**
       * Copies the entries into an immutable set, new on each call. Equal entries collapse, so
       * three entries of which two are equal give a set of two.
       */
      public final Set<AyahHighlight> createAyahHighlights() {
        return ImmutableSet.<AyahHighlight>copyOf(EntriesProvider.provideEntries());
      }

      @Override
      public void inject(ReaderModule module) {
        injectReaderModule(module);
      }

      public final ReaderModule injectReaderModule(ReaderModule instance) {
        ReaderModuleInjector.setQuranInfo(instance, AppComponentImpl.this.createQuranInfo());
        ReaderModuleInjector.setSuraNameFormatter(instance, AppComponentImpl.this.createSuraNameFormatter());
        ReaderModuleInjector.setPreferences(instance, AppComponentImpl.this.appPreferencesProvider.get());
        // Unlike injectMainModule, this fetches the PlaybackModule eagerly, so injecting a
        // ReaderModule builds it if it has not been built yet.
        ReaderModuleInjector.setPlaybackModule(instance, providePlaybackModuleProvider.get());
        ReaderModuleInjector.setTranslationManager(instance, translationManagerProvider.get());
        ReaderModuleInjector.setSelectedListener(instance, AyahSelectedListenerProvider.provideAyahSelectedListener(translationModule));
        return instance;
      }

      @Override
      public void inject(SettingsModule module) {
        injectSettingsModule(module);
      }

      public final SettingsModule injectSettingsModule(SettingsModule instance) {
        ReadingFragmentInjector.setQuranInfo(instance, AppComponentImpl.this.createQuranInfo());
        ReadingFragmentInjector.setSuraNameFormatter(instance, AppComponentImpl.this.createSuraNameFormatter());
        ReadingFragmentInjector.setPreferences(instance, AppComponentImpl.this.appPreferencesProvider.get());
        // The StartPresenter is fetched eagerly, so this injection builds it if it has not been
        // built yet.
        ReadingFragmentInjector.setStartPresenter(instance, startPresenterProvider.get());
        ReadingFragmentInjector.setTranslations(instance, translationManagerProvider.get());
        ReadingFragmentInjector.setSelectedListener(instance, AyahSelectedListenerProvider.provideAyahSelectedListener(translationModule));
        ReadingFragmentInjector.setScreenInfo(instance, AppComponentImpl.this.createScreenInfo());
        ReadingFragmentInjector.setHighlights(instance, createAyahHighlights());
        return instance;
      }

      @Override
      public void inject(DialogModule module) {
        injectDialogModule(module);
      }

      /**
       * Same scope mix as injectReaderModule: the PlaybackModule and TranslationManager are shared
       * within the pager component.
       */
      public final DialogModule injectDialogModule(DialogModule instance) {
        DialogModuleInjector.injectQuranInfo(instance, AppComponentImpl.this.createQuranInfo());
        DialogModuleInjector.injectSuraNameFormatter(instance, AppComponentImpl.this.createSuraNameFormatter());
        DialogModuleInjector.injectPreferences(instance, AppComponentImpl.this.appPreferencesProvider.get());
        DialogModuleInjector.injectPlaybackModule(instance, providePlaybackModuleProvider.get());
        DialogModuleInjector.injectTranslationManager(instance, translationManagerProvider.get());
        DialogModuleInjector.injectAyahSelectedListener(instance, AyahSelectedListenerProvider.provideAyahSelectedListener(translationModule));
        return instance;
      }
    }
  }

  /**
   * Collects the modules for the constructor; only applicationModule has a setter here.
   */
  public static final class AppComponentBuilder {
    public ApplicationModule applicationModule;

    public NetworkModule networkModule;

    public AppComponentBuilder setApplicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    public com.app.core.component.AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // A null networkModule is replaced by a new default NetworkModule; applicationModule has no
      // such fallback.
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      return new AppComponentImpl(applicationModule, networkModule);
    }
  }
}
