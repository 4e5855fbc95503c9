/*
 * Collects the SavedStateHandle and ViewModelLifecycle of one ViewModel and builds a
 * ViewModelCImpl that also carries the singleton and retained components given at construction.
 * Both setters are required, in any order, before build().
 */
package com.player.chernobyl.activities;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * There is no branching here: build() produces exactly one component type.
 */
final class ViewModelCBuilder implements ViewModelComponentBuilder {
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private SavedStateHandle savedStateHandle;

  private ViewModelLifecycle viewModelLifecycle;

  ViewModelCBuilder(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    // Null is refused at once, so the checks in build() catch only a setter that was never called.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public AppActivity_HiltComponents$ViewModelC build() {
    // Checked in this order, so when neither value was set the error names SavedStateHandle.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle, 0);
  }
}
