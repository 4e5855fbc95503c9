/*
 * Component sitting between the singleton component and the per-activity components, meant to
 * outlive an activity's configuration changes. It builds activity components from itself and the
 * singleton, and keeps one lazily created ActivityRetainedLifecycle.
 */
package com.player.chernobyl.activities;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import unnamed.RetainedLifecycleProvider;

final class DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl extends AppActivity_HiltComponents$ActivityRetainedC {
  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Set in initialize() and wrapped in DoubleCheck, so every call to
   * getActivityRetainedLifecycle() returns the object created on first use.
   */
  private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

  private DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;
    // initialize() has to run in the constructor, before any caller reads the lifecycle provider;
    // otherwise get() would hit a null field.
    initialize(savedStateHandleHolderParam);

  }

  // Accessor constructor; the int argument is ignored.
  public DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam, int i) {
    this(singletonCImpl, savedStateHandleHolderParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // A new builder on each call, carrying this component so that the activity components it
    // builds share this retained state.
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provideActivityRetainedLifecycleProvider.get();
  }
}
