/*
 * Lists the inject methods for the fragments the fragment component can fill.
 * ActivityChildCBuilder.build() yields a FragmentCImpl when only a fragment was set. The
 * supertypes add the fragment ViewModel factory entry point and the entry point for building
 * view-with-fragment components, whose builder is ViewWithFragmentCBuilder.
 */
package com.player.chernobyl.activities;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import unnamed.AutoPlayDialogFragment;
import unnamed.FolderFragment;
import unnamed.LiveCategoryDialogFragment;
import unnamed.M3uLogFragment;
import unnamed.NigolFragment;
import unnamed.OnlyCategoryFragment;
import unnamed.ParentalCategoryFragment;
import unnamed.PlaylistDialogFragment;
import unnamed.StreamFragment;
import unnamed.UpdateParentalPasswordFragment;

/**
 * Extends ActivityChildCBuilder.Component, the shared return type of that builder's build(),
 * rather than FragmentComponent alone.
 */
public abstract class AppActivity_HiltComponents$FragmentC implements ActivityChildCBuilder.Component, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
  public abstract void injectAutoPlayDialogFragment(AutoPlayDialogFragment autoPlayDialogFragment);

  public abstract void injectFolderFragment(FolderFragment folderFragment);

  public abstract void injectLiveCategoryDialogFragment(LiveCategoryDialogFragment liveCategoryDialogFragment);

  public abstract void injectM3uLogFragment(M3uLogFragment m3uLogFragment);

  public abstract void injectNigolFragment(NigolFragment nigolFragment);

  public abstract void injectOnlyCategoryFragment(OnlyCategoryFragment onlyCategoryFragment);

  public abstract void injectParentalCategoryFragment(ParentalCategoryFragment parentalCategoryFragment);

  public abstract void injectPlaylistDialogFragment(PlaylistDialogFragment playlistDialogFragment);

  /**
   * Takes StreamFragment, whose popUpHelper field StreamFragment_MembersInjector assigns.
   */
  public abstract void injectStreamFragment(StreamFragment streamFragment);

  public abstract void injectUpdateParentalPasswordFragment(UpdateParentalPasswordFragment updateParentalPasswordFragment);
}
