/*
 * Lists the inject methods of the activity component: one for each screen in Activities.kt, plus
 * BaseActivity, DetailActivity, MainActivity and the ExoIJK player classes. Its implementation,
 * ActivityCImpl, comes from ActivityCBuilder.build(). Its supertypes are the entry points Hilt's
 * runtime looks up on an activity component, for ViewModel factories and for the builders of
 * fragment and view children. A screen calls the method that takes exactly its own type from
 * onCreate, so adding a screen with injected fields means adding a matching method here.
 */
package com.player.chernobyl.activities;

import com.player.chernobyl.ndplayer.activities.DetailActivity;
import com.player.chernobyl.ndplayer.activities.MainActivity;
import com.player.chernobyl.players.exo.FileExoIJKPlayerActivity;
import com.player.chernobyl.players.exo.NewBaseExoIJKPlayerActivity;
import com.player.chernobyl.players.exo.StreamExoIJKPlayerActivity;
import com.player.chernobyl.players.exo.StreamLiveExoIJKPlayerActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import unnamed.BaseActivity;

public abstract class AppActivity_HiltComponents$ActivityC implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
  public abstract void injectAccountInfoActivity(AccountInfoActivity accountInfoActivity);

  public abstract void injectAddedExternalPlayerActivity(AddedExternalPlayerActivity addedExternalPlayerActivity);

  public abstract void injectBackUpActivity(BackUpActivity backUpActivity);

  /**
   * Takes the base type; the six screens with fields in Activities.kt call their own subtype's
   * method instead.
   */
  public abstract void injectBaseActivity(BaseActivity baseActivity);

  /**
   * CatchUpActivity calls this first in onCreate, ahead of super.onCreate.
   */
  public abstract void injectCatchUpActivity(CatchUpActivity catchUpActivity);

  public abstract void injectCategoryActivity(CategoryActivity categoryActivity);

  public abstract void injectClearActivity(ClearActivity clearActivity);

  public abstract void injectDetailActivity(DetailActivity detailActivity);

  public abstract void injectEditProfileActivity(EditProfileActivity editProfileActivity);

  public abstract void injectEnterActivity(EnterActivity enterActivity);

  /**
   * FileExoIJKPlayerActivity's inject() override calls this in place of
   * injectNewBaseExoIJKPlayerActivity.
   */
  public abstract void injectFileExoIJKPlayerActivity(FileExoIJKPlayerActivity fileExoIJKPlayerActivity);

  public abstract void injectImportActivity(ImportActivity importActivity);

  public abstract void injectImportEPGActivity(ImportEPGActivity importEPGActivity);

  public abstract void injectImportM3uActivity(ImportM3uActivity importM3uActivity);

  public abstract void injectM3uLogActivity(M3uLogActivity m3uLogActivity);

  public abstract void injectMainActivity(MainActivity mainActivity);

  public abstract void injectMultiUserActivity(MultiUserActivity multiUserActivity);

  /**
   * Called from NewBaseExoIJKPlayerActivity's inject(). Its three subclasses override inject() to
   * call their own methods here, so each player screen goes through exactly one of these methods.
   */
  public abstract void injectNewBaseExoIJKPlayerActivity(NewBaseExoIJKPlayerActivity newBaseExoIJKPlayerActivity);

  public abstract void injectNewDashboardActivity(NewDashboardActivity newDashboardActivity);

  public abstract void injectParentalControlActivity(ParentalControlActivity parentalControlActivity);

  public abstract void injectPlayerSelectionActivity(PlayerSelectionActivity playerSelectionActivity);

  public abstract void injectRecordingActivity(RecordingActivity recordingActivity);

  public abstract void injectSeriesEpisodeActivity(SeriesEpisodeActivity seriesEpisodeActivity);

  public abstract void injectShowExternalPlayerListActivity(ShowExternalPlayerListActivity showExternalPlayerListActivity);

  public abstract void injectShowMovieDetailActivity(ShowMovieDetailActivity showMovieDetailActivity);

  public abstract void injectShowSeriesDetailActivity(ShowSeriesDetailActivity showSeriesDetailActivity);

  public abstract void injectStreamExoIJKPlayerActivity(StreamExoIJKPlayerActivity streamExoIJKPlayerActivity);

  public abstract void injectStreamFragmentActivity(StreamFragmentActivity streamFragmentActivity);

  public abstract void injectStreamLiveExoIJKPlayerActivity(StreamLiveExoIJKPlayerActivity streamLiveExoIJKPlayerActivity);
}
