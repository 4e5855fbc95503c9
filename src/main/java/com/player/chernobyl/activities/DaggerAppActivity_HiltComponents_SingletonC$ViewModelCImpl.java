/*
 * View-model container. initialize() creates one switching provider per view model, numbered 0 to
 * 16, and getHiltViewModelMap() exposes them keyed by class name so Hilt can create the requested
 * view model. Repositories, DialogManager, ContentResolver and M3uParser are built fresh on each
 * call by private factory methods, which the static accessors open to other classes in the
 * package. Databases, the ToastMaker and the application context come from the singleton
 * component. Nothing here is wrapped in DoubleCheck, so any reuse of a view model or its
 * dependencies is up to the caller.
 */
package com.player.chernobyl.activities;

import android.content.ContentResolver;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiHelper;
import unnamed.ApiRepositoryImp;
import unnamed.AppRepo;
import unnamed.AppUpdateViewModel;
import unnamed.AppViewModel;
import unnamed.AudioVideoDataBase;
import unnamed.AutoPlayViewModel;
import unnamed.BackUpHelper;
import unnamed.BackUpRepository;
import unnamed.BackUpViewModel;
import unnamed.CatchUpViewModel;
import unnamed.CategoryViewModel;
import unnamed.CollectionChecks;
import unnamed.DialogManager;
import unnamed.EditProfileViewModel;
import unnamed.ExternalPlayerDatabase;
import unnamed.ExternalPlayerRepository;
import unnamed.ExternalPlayerViewModel;
import unnamed.FileManager;
import unnamed.FormatUtils;
import unnamed.ImportViewModel;
import unnamed.LogViewModel;
import unnamed.M3uParser;
import unnamed.MovieSeriesViewModel;
import unnamed.MultiUserDatabase;
import unnamed.MultiUserViewModel;
import unnamed.ParentalDatabase;
import unnamed.Parser;
import unnamed.PlayerViewModel;
import unnamed.PlayerViewModel2;
import unnamed.RecentWatchDatabase;
import unnamed.SeriesViewModel;
import unnamed.StreamAdapterViewModel;
import unnamed.StreamCatViewModel;
import unnamed.StreamDatabase;
import unnamed.ToastMaker;

final class DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl extends AppActivity_HiltComponents$ViewModelC {
  private final DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  /**
   * Source of the cached databases, the ToastMaker, RemoteDataSource and the application context.
   */
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Each provider field is set once in initialize() and is null until the constructor finishes.
   */
  private Provider<AppUpdateViewModel> appUpdateViewModelProvider;

  private Provider<AppViewModel> appViewModelProvider;

  private Provider<AutoPlayViewModel> autoPlayViewModelProvider;

  private Provider<BackUpViewModel> backUpViewModelProvider;

  private Provider<CatchUpViewModel> catchUpViewModelProvider;

  private Provider<CategoryViewModel> categoryViewModelProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<ExternalPlayerViewModel> externalPlayerViewModelProvider;

  private Provider<ImportViewModel> importViewModelProvider;

  private Provider<LogViewModel> logViewModelProvider;

  private Provider<MovieSeriesViewModel> movieSeriesViewModelProvider;

  private Provider<MultiUserViewModel> multiUserViewModelProvider;

  private Provider<PlayerViewModel> playerViewModelProvider;

  private Provider<PlayerViewModel2> playerViewModelProvider2;

  private Provider<SeriesViewModel> seriesViewModelProvider;

  private Provider<StreamAdapterViewModel> streamAdapterViewModelProvider;

  private Provider<StreamCatViewModel> streamCatViewModelProvider;

  private DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    // Runs in the constructor so the provider map is complete before getHiltViewModelMap() can be
    // called.
    initialize(savedStateHandleParam, viewModelLifecycleParam);

  }

  // Accessor constructor; the int argument is ignored.
  public DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
  }

  /**
   * Static accessors for the private factories, and each call builds new objects. Example: two
   * getAppRepo calls give two AppRepos, two AudioVideoDataBases and two FileManagers.
   */
  public static ApiRepositoryImp getApiRepositoryImp(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.apiRepositoryImp();
  }

  public static AppRepo getAppRepo(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.appRepo();
  }

  public static BackUpRepository getBackUpRepository(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.backUpRepository();
  }

  public static ContentResolver getContentResolver(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.contentResolver();
  }

  public static DialogManager getDialogManager(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.dialogManager();
  }

  public static ExternalPlayerRepository getExternalPlayerRepository(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl impl) {
    return impl.externalPlayerRepository();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // The integer passed to each switching provider is all that tells the 17 providers apart. It
    // must stay matched with the field it is stored in and the key it is registered under, e.g. 13
    // goes with playerViewModelProvider2 and the PlayerViewModel2 key.
    this.appUpdateViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 0);
    this.appViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 1);
    this.autoPlayViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 2);
    this.backUpViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 3);
    this.catchUpViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 4);
    this.categoryViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 5);
    this.editProfileViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 6);
    this.externalPlayerViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 7);
    this.importViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 8);
    this.logViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 9);
    this.movieSeriesViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 10);
    this.multiUserViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 11);
    this.playerViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 12);
    this.playerViewModelProvider2 = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 13);
    this.seriesViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 14);
    this.streamAdapterViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 15);
    this.streamCatViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 16);
  }

  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 17 matches indices 0 to 16 in initialize() and the 17 names in the
    // activity component's key set.
    CollectionChecks.checkNonNegative(17, "expectedSize");
    MapBuilder providers = MapBuilder.newMapBuilder(17);
    // Keys are full class names, resolved lazily by LazyClassKeyMap.
    providers.put("unnamed.AppUpdateViewModel", appUpdateViewModelProvider);
    providers.put("unnamed.AppViewModel", appViewModelProvider);
    providers.put("unnamed.AutoPlayViewModel", autoPlayViewModelProvider);
    providers.put("unnamed.BackUpViewModel", backUpViewModelProvider);
    providers.put("unnamed.CatchUpViewModel", catchUpViewModelProvider);
    providers.put("unnamed.CategoryViewModel", categoryViewModelProvider);
    providers.put("unnamed.EditProfileViewModel", editProfileViewModelProvider);
    providers.put("unnamed.ExternalPlayerViewModel", externalPlayerViewModelProvider);
    providers.put("unnamed.ImportViewModel", importViewModelProvider);
    providers.put("unnamed.LogViewModel", logViewModelProvider);
    providers.put("unnamed.MovieSeriesViewModel", movieSeriesViewModelProvider);
    providers.put("unnamed.MultiUserViewModel", multiUserViewModelProvider);
    providers.put("unnamed.PlayerViewModel", playerViewModelProvider);
    // PlayerViewModel and PlayerViewModel2 are separate keys with separate providers, at indices 12
    // and 13.
    providers.put("unnamed.PlayerViewModel2", playerViewModelProvider2);
    providers.put("unnamed.SeriesViewModel", seriesViewModelProvider);
    providers.put("unnamed.StreamAdapterViewModel", streamAdapterViewModelProvider);
    providers.put("unnamed.StreamCatViewModel", streamCatViewModelProvider);
    // The map's values are the providers themselves, so no view model is built until Hilt calls
    // get() on one.
    return LazyClassKeyMap.of(providers.build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Returns an empty map, so no view model is registered for assisted creation.
    return Collections.emptyMap();
  }

  private ApiHelper apiHelper() {
    // A new ApiHelper per call around the shared ToastMaker.
    return new ApiHelper((ToastMaker) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getToastMakerProvider(singletonCImpl).get());
  }

  private ApiRepositoryImp apiRepositoryImp() {
    // The singleton accessor builds a new RemoteDataSource and OkHttpClient on each call, so each
    // repository here gets its own client.
    return new ApiRepositoryImp(new Parser(), new FormatUtils(), DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getRemoteDataSource(singletonCImpl), apiHelper(), m3uParser(), (StreamDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getStreamDatabaseProvider(singletonCImpl).get());
  }

  private AppRepo appRepo() {
    // Built from a new AudioVideoDataBase and a new FileManager, which in turn looks up the
    // ContentResolver again.
    return new AppRepo(audioVideoDataBase(), new FormatUtils(), fileManager());
  }

  private AudioVideoDataBase audioVideoDataBase() {
    // Created per call from the application Context, separately from the singleton's cached
    // database providers.
    return new AudioVideoDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl)));
  }

  private BackUpRepository backUpRepository() {
    // Five cached databases from the singleton, plus a new FormatUtils and a new BackUpHelper.
    return new BackUpRepository((StreamDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getStreamDatabaseProvider(singletonCImpl).get(), (RecentWatchDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getRecentWatchDatabaseProvider(singletonCImpl).get(), (ParentalDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getParentalDatabaseProvider(singletonCImpl).get(), (MultiUserDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getMultiUserDatabaseProvider(singletonCImpl).get(), (ExternalPlayerDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getExternalPlayerDatabaseProvider(singletonCImpl).get(), new FormatUtils(), new BackUpHelper());
  }

  private ContentResolver contentResolver() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl));
    // Throws a null-parameter exception if the module's context is null. The next check throws if
    // the context returns no ContentResolver, so callers never receive null.
    Intrinsics.checkNotNullParameter(context, "context");
    ContentResolver contentResolver = context.getContentResolver();
    Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
    return Preconditions.checkNotNullFromProvides(contentResolver);
  }

  private DialogManager dialogManager() {
    return new DialogManager((StreamDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getStreamDatabaseProvider(singletonCImpl).get(), (ToastMaker) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getToastMakerProvider(singletonCImpl).get());
  }

  private ExternalPlayerRepository externalPlayerRepository() {
    // The cached ExternalPlayerDatabase plus a new FormatUtils.
    return new ExternalPlayerRepository((ExternalPlayerDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getExternalPlayerDatabaseProvider(singletonCImpl).get(), new FormatUtils());
  }

  private FileManager fileManager() {
    // Only appRepo() calls this here, and each FileManager gets the resolver taken from the
    // application Context.
    return new FileManager(contentResolver());
  }

  private M3uParser m3uParser() {
    // Uses the same cached MultiUserDatabase as the singleton component's own M3uParser.
    return new M3uParser((MultiUserDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getMultiUserDatabaseProvider(singletonCImpl).get());
  }
}
