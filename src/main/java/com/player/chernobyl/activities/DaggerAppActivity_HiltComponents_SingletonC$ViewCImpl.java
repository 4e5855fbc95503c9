/*
 * Component for views hosted directly in an activity. It keeps links to the singleton, retained
 * and activity components and declares no inject methods or builders of its own.
 */
package com.player.chernobyl.activities;

import android.view.View;

final class DaggerAppActivity_HiltComponents_SingletonC$ViewCImpl extends AppActivity_HiltComponents$ViewC {
  private final DaggerAppActivity_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Only the three parent links are stored; the view argument is not kept.
   */
  private DaggerAppActivity_HiltComponents_SingletonC$ViewCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  // Accessor constructor; the int argument is ignored.
  public DaggerAppActivity_HiltComponents_SingletonC$ViewCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }
}
