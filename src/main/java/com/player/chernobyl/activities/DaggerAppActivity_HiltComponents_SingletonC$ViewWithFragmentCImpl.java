/*
 * Component for views created inside a fragment, the deepest level in this hierarchy. It holds
 * links to the singleton, retained, activity and fragment components and declares no inject
 * methods or builders of its own. The fragment component's viewWithFragmentComponentBuilder()
 * hands all four of these parents to its builder.
 */
package com.player.chernobyl.activities;

import android.view.View;

final class DaggerAppActivity_HiltComponents_SingletonC$ViewWithFragmentCImpl extends AppActivity_HiltComponents$ViewWithFragmentC {
  private final DaggerAppActivity_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  private DaggerAppActivity_HiltComponents_SingletonC$ViewWithFragmentCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam) {
    // Only the four parent links are stored; the view argument is not kept.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  // Accessor constructor; the int argument is ignored.
  public DaggerAppActivity_HiltComponents_SingletonC$ViewWithFragmentCImpl(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerAppActivity_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
  }
}
