/*
 * Static setter for ShowSeriesDetailActivity's popUpHelper; it stores whatever it is given, null
 * included.
 */
package com.player.chernobyl.activities;

import unnamed.PopUpHelper;

public final class ShowSeriesDetailActivity_MembersInjector {
  private ShowSeriesDetailActivity_MembersInjector() {
  }

  public static void injectPopUpHelper(ShowSeriesDetailActivity instance, PopUpHelper popUpHelper) {
    instance.popUpHelper = popUpHelper;
  }
}
