/*
 * Builds the component for a view created inside a fragment and links all four parent components
 * (singleton, retained, activity, fragment) into it. view(...) must be called before build().
 */
package com.player.chernobyl.activities;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * The fragment component this view sits under; it is set once at construction, so one builder
   * serves one fragment.
   */
  private final DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  private View view;

  ViewWithFragmentCBuilder(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public ViewWithFragmentCBuilder view(View view) {
    // Refuses null at once; calling it again replaces the view.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public AppActivity_HiltComponents$ViewWithFragmentC build() {
    // Throws if view(...) was never called, so a builder cannot yield a component without a view.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new DaggerAppActivity_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view, 0);
  }
}
