/*
 * Holds the singleton, retained and activity components, passed once at construction, and hands
 * them to whichever child it builds. This way the fragment and view components of one activity
 * share the same parents. The setters return this so calls can be chained.
 */
package com.player.chernobyl.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity's two child components: the fragment one (from its fragment) and the view
 * one (from its view). build() returns the one whose argument was set.
 */
final class ActivityChildCBuilder implements FragmentComponentBuilder, ViewComponentBuilder {
  /** The one type that both builder interfaces accept from build(). */
  interface Component extends FragmentComponent, ViewComponent {
  }

  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Null until fragment(...) is called; the setters can never reset a field to null.
   */
  private Fragment fragment;

  private View view;

  ActivityChildCBuilder(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public ActivityChildCBuilder fragment(Fragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public ActivityChildCBuilder view(View view) {
    // Null is refused here, so a null view cannot fall through to the fragment branch.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public Component build() {
    // The view wins when both were set: a builder given both a fragment and a view returns a
    // ViewCImpl and ignores the fragment.
    if (view != null) {
      return new DaggerAppActivity_HiltComponents_SingletonC$ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
    }
    // Reached only when no view was set; throws if no fragment was set either, so an untouched
    // builder never yields a component.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment, 0);
  }
}
