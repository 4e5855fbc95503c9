/*
 * Service-level component that keeps a link to the singleton component and declares no inject
 * methods or child builders of its own.
 */
package com.player.chernobyl.activities;

import android.app.Service;

final class DaggerAppActivity_HiltComponents_SingletonC$ServiceCImpl extends AppActivity_HiltComponents$ServiceC {
  private final DaggerAppActivity_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Only the singleton link is stored; the service argument is not kept.
   */
  private DaggerAppActivity_HiltComponents_SingletonC$ServiceCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, Service serviceParam) {
    this.singletonCImpl = singletonCImpl;
  }

  // Accessor constructor; the int argument is ignored.
  public DaggerAppActivity_HiltComponents_SingletonC$ServiceCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, Service serviceParam, int i) {
    this(singletonCImpl, serviceParam);
  }
}
