/*
 * Collects the Activity for a new activity component and builds
 * DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl from it and from the two parent
 * components passed to the constructor. activity(...) must be called before build().
 */
package com.player.chernobyl.activities;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

final class ActivityCBuilder implements ActivityComponentBuilder {
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private Activity activity;

  ActivityCBuilder(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ActivityCBuilder activity(Activity activity) {
    // Rejects null at once, so build() can fail only when this setter was never called.
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public AppActivity_HiltComponents$ActivityC build() {
    // Throws when activity(...) was skipped.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity, 0);
  }
}
