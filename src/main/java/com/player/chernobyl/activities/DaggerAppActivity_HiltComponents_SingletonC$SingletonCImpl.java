/*
 * Application-wide container holding the application context module and eight lazily created,
 * cached providers for the databases and the ToastMaker. initialize() wires every provider through
 * DoubleCheck, so each object is made once and then shared. Child components reach these providers
 * through the static accessors, because the fields are private. Repositories, RemoteDataSource and
 * OkHttpClient are not cached, so every call builds a new one, including a new HTTP client. The
 * component also hands out builders for retained-activity and service components.
 */
package com.player.chernobyl.activities;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.ApiHelper;
import unnamed.ApiRepositoryImp;
import unnamed.AppRepositoryImp;
import unnamed.DownloadsDatabase;
import unnamed.EPGDatabase;
import unnamed.EPGHelper;
import unnamed.ExternalPlayerDatabase;
import unnamed.FormatUtils;
import unnamed.LogRepositoryImp;
import unnamed.M3uParser;
import unnamed.MultiUserDatabase;
import unnamed.NetworkConnectionInterceptor;
import unnamed.ParentalDatabase;
import unnamed.Parser;
import unnamed.RecentWatchDatabase;
import unnamed.RemoteDataSource;
import unnamed.StreamDatabase;
import unnamed.ToastMaker;

final class DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl extends AppActivity_HiltComponents$SingletonC {
  /**
   * Supplies the application Context for the network interceptor check and, through
   * getApplicationContextModule, for the view-model component.
   */
  private final ApplicationContextModule applicationContextModule;

  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  /**
   * Each provider field stays null until initialize() runs in the constructor.
   */
  private Provider<MultiUserDatabase> provideMultiUserDatabaseProvider;

  private Provider<ExternalPlayerDatabase> provideExternalPlayerDatabaseProvider;

  private Provider<StreamDatabase> provideStreamDatabaseProvider;

  private Provider<ParentalDatabase> provideParentalDatabaseProvider;

  private Provider<RecentWatchDatabase> provideRecentWatchDatabaseProvider;

  private Provider<EPGDatabase> provideEPGDatabaseProvider;

  private Provider<DownloadsDatabase> provideDownloadsDatabaseProvider;

  private Provider<ToastMaker> provideToastMakerProvider;

  private DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    // Must run before any accessor below is used; otherwise the returned providers would be null.
    initialize(applicationContextModuleParam);

  }

  // Accessor constructor; the int argument is ignored.
  public DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam, int i) {
    this(applicationContextModuleParam);
  }

  public static ApplicationContextModule getApplicationContextModule(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.applicationContextModule;
  }

  /**
   * Returns the raw Provider type, so callers cast the result of get().
   */
  public static Provider getEPGDatabaseProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideEPGDatabaseProvider;
  }

  public static Provider getExternalPlayerDatabaseProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideExternalPlayerDatabaseProvider;
  }

  public static Provider getMultiUserDatabaseProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideMultiUserDatabaseProvider;
  }

  public static Provider getParentalDatabaseProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideParentalDatabaseProvider;
  }

  public static Provider getRecentWatchDatabaseProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideRecentWatchDatabaseProvider;
  }

  public static Provider getStreamDatabaseProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideStreamDatabaseProvider;
  }

  public static Provider getToastMakerProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.provideToastMakerProvider;
  }

  /**
   * Unlike the provider accessors, these repository accessors build a fresh object graph on each
   * call.
   */
  public static ApiRepositoryImp getApiRepositoryImp(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.apiRepositoryImp();
  }

  public static AppRepositoryImp getAppRepositoryImp(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.appRepositoryImp();
  }

  public static LogRepositoryImp getLogRepositoryImp(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.logRepositoryImp();
  }

  public static RemoteDataSource getRemoteDataSource(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl impl) {
    return impl.remoteDataSource();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // The integer is what tells the SingletonSwitchingProvider which object to build, and
    // DoubleCheck caches the first result so later get() calls return that same instance. Indices
    // 0 to 7 are used once each but in a different order from the field declarations, so each
    // index must stay paired with its field when editing.
    this.provideExternalPlayerDatabaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 0));
    this.provideParentalDatabaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 2));
    this.provideStreamDatabaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 1));
    this.provideRecentWatchDatabaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 3));
    this.provideEPGDatabaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 4));
    this.provideToastMakerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 5));
    this.provideMultiUserDatabaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 6));
    this.provideDownloadsDatabaseProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 7));
  }

  @Override
  public void injectAppActivity(AppActivity appActivity) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Retained-activity and service builders are the same class, and each call makes a new one
    // bound to this component.
    return new SingletonChildCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new SingletonChildCBuilder(singletonCImpl);
  }

  private AppRepositoryImp appRepositoryImp() {
    // Takes five cached databases and the cached ToastMaker, plus a new EPGHelper and a new
    // FormatUtils.
    return new AppRepositoryImp(provideStreamDatabaseProvider.get(), provideRecentWatchDatabaseProvider.get(), provideParentalDatabaseProvider.get(), provideDownloadsDatabaseProvider.get(), provideEPGDatabaseProvider.get(), ePGHelper(), new FormatUtils(), provideToastMakerProvider.get());
  }

  private ApiHelper apiHelper() {
    return new ApiHelper(provideToastMakerProvider.get());
  }

  private ApiRepositoryImp apiRepositoryImp() {
    // remoteDataSource() builds a new OkHttpClient, so every ApiRepositoryImp gets its own client.
    return new ApiRepositoryImp(new Parser(), new FormatUtils(), remoteDataSource(), apiHelper(), m3uParser(), provideStreamDatabaseProvider.get());
  }

  private LogRepositoryImp logRepositoryImp() {
    // Also builds its own RemoteDataSource and client, and shares the cached MultiUserDatabase
    // with its M3uParser.
    return new LogRepositoryImp(remoteDataSource(), provideMultiUserDatabaseProvider.get(), provideStreamDatabaseProvider.get(), provideRecentWatchDatabaseProvider.get(), m3uParser(), new Parser(), new FormatUtils());
  }

  private NetworkConnectionInterceptor networkConnectionInterceptor() {
    // Throws if the module's Context is null, before the interceptor is created; the interceptor
    // itself takes no arguments.
    Intrinsics.checkNotNullParameter(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), "context");
    return Preconditions.checkNotNullFromProvides(new NetworkConnectionInterceptor());
  }

  private OkHttpClient okHttpClient() {
    NetworkConnectionInterceptor interceptor = networkConnectionInterceptor();
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // BODY level logs request and response lines, headers and bodies.
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    HttpLoggingInterceptor loggingInterceptor = Preconditions.checkNotNullFromProvides(logging);
    Intrinsics.checkNotNullParameter(interceptor, "interceptor");
    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.MINUTES;
    // Connect and read timeouts are both one minute.
    builder.connectTimeout(1L, unit);
    builder.readTimeout(1L, unit);
    // Application interceptors run in the order they are added, so the network-connection
    // interceptor sees each request before logging does. If it throws, the call never reaches the
    // logger.
    builder.addInterceptor(interceptor);
    builder.addInterceptor(loggingInterceptor);
    return Preconditions.checkNotNullFromProvides(builder.build());
  }

  private RemoteDataSource remoteDataSource() {
    // okHttpClient() creates its own NetworkConnectionInterceptor, so the interceptor passed here
    // is a separate instance from the one inside the client.
    NetworkConnectionInterceptor interceptor = networkConnectionInterceptor();
    OkHttpClient client = okHttpClient();
    Intrinsics.checkNotNullParameter(interceptor, "interceptor");
    Intrinsics.checkNotNullParameter(client, "client");
    return Preconditions.checkNotNullFromProvides(new RemoteDataSource(client, interceptor));
  }

  private M3uParser m3uParser() {
    // Every parser gets the same cached MultiUserDatabase.
    return new M3uParser(provideMultiUserDatabaseProvider.get());
  }

  private EPGHelper ePGHelper() {
    // Built the same way as the activity component's helper: a new EPGHelper, FormatUtils and
    // ApiHelper around the shared EPGDatabase and ToastMaker.
    return new EPGHelper(provideEPGDatabaseProvider.get(), new FormatUtils(), provideToastMakerProvider.get(), apiHelper());
  }
}
