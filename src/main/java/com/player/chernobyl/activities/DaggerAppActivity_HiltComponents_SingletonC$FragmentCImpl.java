/*
 * Fragment-level container that fills the members of selected fragments from the activity and
 * singleton components above it. Helpers come from the activity component's static accessors, so
 * each injected fragment gets newly built PopUpHelper or EPGHelper objects. Databases are the
 * singleton's cached instances. View-model lookups are delegated to the activity component, and
 * this component hands out builders for views inside fragments. Fragments with empty inject
 * methods receive nothing.
 */
package com.player.chernobyl.activities;

import androidx.fragment.app.Fragment;

import com.player.chernobyl.fragments.OnlyCategoryFragment_MembersInjector;
import com.player.chernobyl.fragments.PlaylistDialogFragment_MembersInjector;
import com.player.chernobyl.fragments.StreamFragment_MembersInjector;
import com.player.chernobyl.players.fragments.LiveCategoryDialogFragment_MembersInjector;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.AutoPlayDialogFragment;
import unnamed.FolderFragment;
import unnamed.LiveCategoryDialogFragment;
import unnamed.M3uLogFragment;
import unnamed.NigolFragment;
import unnamed.OnlyCategoryFragment;
import unnamed.ParentalCategoryFragment;
import unnamed.ParentalDatabase;
import unnamed.PlaylistDialogFragment;
import unnamed.StreamDatabase;
import unnamed.StreamFragment;
import unnamed.UpdateParentalPasswordFragment;

final class DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl extends AppActivity_HiltComponents$FragmentC {
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Passed to view builders so views inside the fragment can reach this component.
   */
  private final DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  private DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;

  }

  // Accessor constructor; the int argument is ignored.
  public DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Fragments use the activity's view-model key set and builder rather than their own.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder on each call, carrying all four components down to the view level.
    return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }

  @Override
  public void injectAutoPlayDialogFragment(AutoPlayDialogFragment autoPlayDialogFragment) {
  }

  @Override
  public void injectFolderFragment(FolderFragment folderFragment) {
  }

  @Override
  public void injectLiveCategoryDialogFragment(LiveCategoryDialogFragment liveCategoryDialogFragment) {
    // Fragments with members delegate to private helpers; the returned instance is not used here.
    injectLiveCategoryDialogFragment2(liveCategoryDialogFragment);
  }

  @Override
  public void injectM3uLogFragment(M3uLogFragment m3uLogFragment) {
  }

  @Override
  public void injectNigolFragment(NigolFragment nigolFragment) {
  }

  @Override
  public void injectOnlyCategoryFragment(OnlyCategoryFragment onlyCategoryFragment) {
    injectOnlyCategoryFragment2(onlyCategoryFragment);
  }

  @Override
  public void injectParentalCategoryFragment(ParentalCategoryFragment parentalCategoryFragment) {
  }

  @Override
  public void injectPlaylistDialogFragment(PlaylistDialogFragment playlistDialogFragment) {
    injectPlaylistDialogFragment2(playlistDialogFragment);
  }

  @Override
  public void injectStreamFragment(StreamFragment streamFragment) {
    injectStreamFragment2(streamFragment);
  }

  @Override
  public void injectUpdateParentalPasswordFragment(UpdateParentalPasswordFragment updateParentalPasswordFragment) {
  }

  private StreamFragment injectStreamFragment2(StreamFragment instance) {
    // Each StreamFragment gets a new PopUpHelper, built as in the activity component's
    // popUpHelper().
    StreamFragment_MembersInjector.injectPopUpHelper(instance, DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl.getPopUpHelper(activityCImpl));
    return instance;
  }

  private PlaylistDialogFragment injectPlaylistDialogFragment2(PlaylistDialogFragment instance) {
    PlaylistDialogFragment_MembersInjector.injectStreamDataBase(instance, (StreamDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getStreamDatabaseProvider(singletonCImpl).get());
    // Both databases come from cached singleton providers, so this fragment shares them with every
    // activity and every other fragment.
    PlaylistDialogFragment_MembersInjector.injectParentalControlDataBase(instance, (ParentalDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getParentalDatabaseProvider(singletonCImpl).get());
    return instance;
  }

  private LiveCategoryDialogFragment injectLiveCategoryDialogFragment2(
      LiveCategoryDialogFragment instance) {
    LiveCategoryDialogFragment_MembersInjector.injectPopUpHelper(instance, DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl.getPopUpHelper(activityCImpl));
    // The PopUpHelper and the EPGHelper are built separately. The EPGHelper held inside the
    // PopUpHelper is therefore a different object from the one injected here, though both point at
    // the same EPGDatabase.
    LiveCategoryDialogFragment_MembersInjector.injectEpgHelper(instance, DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl.getEPGHelper(activityCImpl));
    return instance;
  }

  private OnlyCategoryFragment injectOnlyCategoryFragment2(OnlyCategoryFragment instance) {
    // The same cached StreamDatabase instance that PlaylistDialogFragment receives.
    OnlyCategoryFragment_MembersInjector.injectDatabase(instance, (StreamDatabase) DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getStreamDatabaseProvider(singletonCImpl).get());
    return instance;
  }
}
