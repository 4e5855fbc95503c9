package com.player.chernobyl.activities;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the singleton's two child components: the retained one (from its saved state holder) and
 * the service one (from its service). build() returns the one whose argument was set.
 */
final class SingletonChildCBuilder implements ActivityRetainedComponentBuilder, ServiceComponentBuilder {
  /** The one type that both builder interfaces accept from build(). */
  interface Component extends ActivityRetainedComponent, ServiceComponent {
  }

  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private SavedStateHandleHolder savedStateHandleHolder;

  private Service service;

  SingletonChildCBuilder(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public SingletonChildCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public SingletonChildCBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public Component build() {
    if (service != null) {
      return new DaggerAppActivity_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, service, 0);
    }
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder, 0);
  }
}
