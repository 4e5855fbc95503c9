/*
 * Activity-level dependency container. It takes the shared singleton and retained components,
 * fills the members of chosen activities, and hands out builders for fragment, view and view-model
 * child components. Databases and the ToastMaker come from the singleton component's cached
 * providers. PopUpHelper, EPGHelper, ApiHelper and DialogManager are built fresh on every request
 * from those shared parts. Fragments reach the same helpers through the two static accessors, so a
 * fragment gets its own helper objects but the same database instances as its activity. Activities
 * whose inject method is empty receive nothing from this component.
 */
package com.player.chernobyl.activities;

import android.app.Activity;

import com.player.chernobyl.ndplayer.activities.DetailActivity;
import com.player.chernobyl.ndplayer.activities.MainActivity;
import com.player.chernobyl.players.exo.FileExoIJKPlayerActivity;
import com.player.chernobyl.players.exo.NewBaseExoIJKPlayerActivity;
import com.player.chernobyl.players.exo.NewBaseExoIJKPlayerActivity_MembersInjector;
import com.player.chernobyl.players.exo.StreamExoIJKPlayerActivity;
import com.player.chernobyl.players.exo.StreamLiveExoIJKPlayerActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

import unnamed.ApiHelper;
import unnamed.BaseActivity;
import unnamed.CollectionChecks;
import unnamed.DialogManager;
import unnamed.EPGDatabase;
import unnamed.EPGHelper;
import unnamed.ExternalPlayerDatabase;
import unnamed.FormatUtils;
import unnamed.ParentalDatabase;
import unnamed.PlayerDialogManager;
import unnamed.PopUpHelper;
import unnamed.RecentWatchDatabase;
import unnamed.StreamDatabase;
import unnamed.ToastMaker;

final class DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl extends AppActivity_HiltComponents$ActivityC {
  /**
   * Self-reference handed to the fragment and view builders so they can reach back to this
   * activity component.
   */
  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  /**
   * Source of the cached singletons: every database and ToastMaker used here is fetched through
   * this component's static provider accessors.
   */
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Only the two parent components are kept; the activity argument is not stored.
   */
  private DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activity) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  // Accessor constructor; the int argument is ignored.
  public DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activity, int i) {
    this(singletonCImpl, activityRetainedCImpl, activity);
  }

  /**
   * Static entry used by the fragment component, since ePGHelper() is private; each call returns a
   * new EPGHelper.
   */
  public static EPGHelper getEPGHelper(DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl impl) {
    return impl.ePGHelper();
  }

  /**
   * Also used by the fragment component; each call builds a whole new helper graph, see
   * popUpHelper().
   */
  public static PopUpHelper getPopUpHelper(DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl impl) {
    return impl.popUpHelper();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Pairs the set of view-model classes below with a new builder for view-model components tied
    // to this activity's parents, so Hilt can tell which view models it must create through the
    // component.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Fragment and view builders are the same class, and each call creates a new instance holding
    // all three components.
    return new ActivityChildCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ActivityChildCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The expected size of 17 matches the 17 keys added below. The same 17 class names appear in
    // the view-model component's provider map, so both lists must change together when a view
    // model is added or removed.
    CollectionChecks.checkNonNegative(17, "expectedSize");
    MapBuilder keys = MapBuilder.newMapBuilder(17);
    // Only the key set matters here; every value is TRUE.
    Boolean present = Boolean.TRUE;
    // Keys are full class names, resolved lazily by LazyClassKeyMap.
    keys.put("unnamed.AppUpdateViewModel", present);
    keys.put("unnamed.AppViewModel", present);
    keys.put("unnamed.AutoPlayViewModel", present);
    keys.put("unnamed.BackUpViewModel", present);
    keys.put("unnamed.CatchUpViewModel", present);
    keys.put("unnamed.CategoryViewModel", present);
    keys.put("unnamed.EditProfileViewModel", present);
    keys.put("unnamed.ExternalPlayerViewModel", present);
    keys.put("unnamed.ImportViewModel", present);
    keys.put("unnamed.LogViewModel", present);
    keys.put("unnamed.MovieSeriesViewModel", present);
    keys.put("unnamed.MultiUserViewModel", present);
    keys.put("unnamed.PlayerViewModel", present);
    keys.put("unnamed.PlayerViewModel2", present);
    keys.put("unnamed.SeriesViewModel", present);
    keys.put("unnamed.StreamAdapterViewModel", present);
    keys.put("unnamed.StreamCatViewModel", present);
    return LazyClassKeyMap.of(keys.build());
  }

  @Override
  public void injectAccountInfoActivity(AccountInfoActivity accountInfoActivity) {
  }

  @Override
  public void injectAddedExternalPlayerActivity(AddedExternalPlayerActivity addedExternalPlayerActivity) {
  }

  @Override
  public void injectBackUpActivity(BackUpActivity backUpActivity) {
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
  }

  @Override
  public void injectCatchUpActivity(CatchUpActivity catchUpActivity) {
    // Activities that need members delegate to a private helper that fills them; the helper
    // returns the instance, but the value is dropped here.
    injectCatchUpActivity2(catchUpActivity);
  }

  @Override
  public void injectCategoryActivity(CategoryActivity categoryActivity) {
  }

  @Override
  public void injectClearActivity(ClearActivity clearActivity) {
  }

  @Override
  public void injectDetailActivity(DetailActivity detailActivity) {
  }

  @Override
  public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
  }

  @Override
  public void injectEnterActivity(EnterActivity enterActivity) {
  }

  @Override
  public void injectFileExoIJKPlayerActivity(FileExoIJKPlayerActivity fileExoIJKPlayerActivity) {
    injectFileExoIJKPlayerActivity2(fileExoIJKPlayerActivity);
  }

  @Override
  public void injectImportActivity(ImportActivity importActivity) {
  }

  @Override
  public void injectImportEPGActivity(ImportEPGActivity importEPGActivity) {
  }

  @Override
  public void injectImportM3uActivity(ImportM3uActivity importM3uActivity) {
  }

  @Override
  public void injectM3uLogActivity(M3uLogActivity m3uLogActivity) {
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
  }

  @Override
  public void injectMultiUserActivity(MultiUserActivity multiUserActivity) {
  }

  @Override
  public void injectNewBaseExoIJKPlayerActivity(NewBaseExoIJKPlayerActivity newBaseExoIJKPlayerActivity) {
    injectNewBaseExoIJKPlayerActivity2(newBaseExoIJKPlayerActivity);
  }

  @Override
  public void injectNewDashboardActivity(NewDashboardActivity newDashboardActivity) {
    injectNewDashboardActivity2(newDashboardActivity);
  }

  @Override
  public void injectParentalControlActivity(ParentalControlActivity parentalControlActivity) {
    injectParentalControlActivity2(parentalControlActivity);
  }

  @Override
  public void injectPlayerSelectionActivity(PlayerSelectionActivity playerSelectionActivity) {
    injectPlayerSelectionActivity2(playerSelectionActivity);
  }

  @Override
  public void injectRecordingActivity(RecordingActivity recordingActivity) {
  }

  @Override
  public void injectSeriesEpisodeActivity(SeriesEpisodeActivity seriesEpisodeActivity) {
    injectSeriesEpisodeActivity2(seriesEpisodeActivity);
  }

  @Override
  public void injectShowExternalPlayerListActivity(ShowExternalPlayerListActivity showExternalPlayerListActivity) {
  }

  @Override
  public void injectShowMovieDetailActivity(ShowMovieDetailActivity showMovieDetailActivity) {
  }

  @Override
  public void injectShowSeriesDetailActivity(ShowSeriesDetailActivity showSeriesDetailActivity) {
    injectShowSeriesDetailActivity2(showSeriesDetailActivity);
  }

  @Override
  public void injectStreamExoIJKPlayerActivity(StreamExoIJKPlayerActivity streamExoIJKPlayerActivity) {
    injectStreamExoIJKPlayerActivity2(streamExoIJKPlayerActivity);
  }

  @Override
  public void injectStreamFragmentActivity(StreamFragmentActivity streamFragmentActivity) {
  }

  @Override
  public void injectStreamLiveExoIJKPlayerActivity(StreamLiveExoIJKPlayerActivity streamLiveExoIJKPlayerActivity) {
    injectStreamLiveExoIJKPlayerActivity2(streamLiveExoIJKPlayerActivity);
  }

  private FileExoIJKPlayerActivity injectFileExoIJKPlayerActivity2(
      FileExoIJKPlayerActivity instance) {
    // Each player activity gets its own new PlayerDialogManager. The same injector method accepts
    // all four player activity types.
    NewBaseExoIJKPlayerActivity_MembersInjector.injectDialogManager(instance, new PlayerDialogManager());
    return instance;
  }

  private NewBaseExoIJKPlayerActivity injectNewBaseExoIJKPlayerActivity2(
      NewBaseExoIJKPlayerActivity instance) {
    NewBaseExoIJKPlayerActivity_MembersInjector.injectDialogManager(instance, new PlayerDialogManager());
    return instance;
  }

  private StreamExoIJKPlayerActivity injectStreamExoIJKPlayerActivity2(
      StreamExoIJKPlayerActivity instance) {
    NewBaseExoIJKPlayerActivity_MembersInjector.injectDialogManager(instance, new PlayerDialogManager());
    return instance;
  }

  private StreamLiveExoIJKPlayerActivity injectStreamLiveExoIJKPlayerActivity2(
      StreamLiveExoIJKPlayerActivity instance) {
    NewBaseExoIJKPlayerActivity_MembersInjector.injectDialogManager(instance, new PlayerDialogManager());
    return instance;
  }

  private CatchUpActivity injectCatchUpActivity2(CatchUpActivity instance) {
    // popUpHelper() builds a new helper per call, so CatchUpActivity, SeriesEpisodeActivity and
    // ShowSeriesDetailActivity never share a PopUpHelper, though the databases inside it are
    // shared.
    CatchUpActivity_MembersInjector.injectPopUpHelper(instance, popUpHelper());
    return instance;
  }

  private SeriesEpisodeActivity injectSeriesEpisodeActivity2(SeriesEpisodeActivity instance) {
    SeriesEpisodeActivity_MembersInjector.injectPopUpHelper(instance, popUpHelper());
    return instance;
  }

  private ShowSeriesDetailActivity injectShowSeriesDetailActivity2(
      ShowSeriesDetailActivity instance) {
    ShowSeriesDetailActivity_MembersInjector.injectPopUpHelper(instance, popUpHelper());
    return instance;
  }

  private ParentalControlActivity injectParentalControlActivity2(
      ParentalControlActivity instance) {
    // The static accessor returns a raw Provider whose get() yields Object, hence the cast. The
    // provider is cached, so every activity and fragment receives the same ParentalDatabase
    // instance.
    ParentalControlActivity_MembersInjector.injectParentalControlDataBase(instance, (ParentalDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getParentalDatabaseProvider(singletonCImpl).get());
    return instance;
  }

  private NewDashboardActivity injectNewDashboardActivity2(NewDashboardActivity instance) {
    NewDashboardActivity_MembersInjector.injectRecentWatchDataBase(instance, (RecentWatchDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getRecentWatchDatabaseProvider(singletonCImpl).get());
    return instance;
  }

  private PlayerSelectionActivity injectPlayerSelectionActivity2(
      PlayerSelectionActivity instance) {
    PlayerSelectionActivity_MembersInjector.injectExternalPlayerDataBase(instance, (ExternalPlayerDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getExternalPlayerDatabaseProvider(singletonCImpl).get());
    return instance;
  }

  private ApiHelper apiHelper() {
    // A fresh ApiHelper wrapped around the shared ToastMaker.
    return new ApiHelper((ToastMaker) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getToastMakerProvider(singletonCImpl).get());
  }

  private EPGHelper ePGHelper() {
    // Built anew per call with a new FormatUtils and a new ApiHelper; only the EPGDatabase and
    // ToastMaker are shared.
    return new EPGHelper((EPGDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getEPGDatabaseProvider(singletonCImpl).get(), new FormatUtils(), (ToastMaker) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getToastMakerProvider(singletonCImpl).get(), apiHelper());
  }

  private PopUpHelper popUpHelper() {
    // Example: two calls give two PopUpHelpers, two EPGHelpers, two ApiHelpers and two
    // DialogManagers. Yet both hold the same ExternalPlayerDatabase, StreamDatabase,
    // RecentWatchDatabase and ToastMaker, because those come from cached singleton providers. The
    // ToastMaker provider is read several times within one call and returns the same object each
    // time.
    return new PopUpHelper((ExternalPlayerDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getExternalPlayerDatabaseProvider(singletonCImpl).get(), (StreamDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getStreamDatabaseProvider(singletonCImpl).get(), (RecentWatchDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getRecentWatchDatabaseProvider(singletonCImpl).get(), ePGHelper(), dialogManager(), (ToastMaker) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getToastMakerProvider(singletonCImpl).get());
  }

  private DialogManager dialogManager() {
    // Within this class only popUpHelper() calls this. The StreamDatabase it receives is the same
    // cached instance that PopUpHelper gets directly.
    return new DialogManager((StreamDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getStreamDatabaseProvider(singletonCImpl).get(), (ToastMaker) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getToastMakerProvider(singletonCImpl).get());
  }
}
