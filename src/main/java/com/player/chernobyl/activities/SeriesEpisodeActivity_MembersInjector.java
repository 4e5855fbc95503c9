/*
 * Assigns SeriesEpisodeActivity's popUpHelper by a direct field write; the private constructor
 * leaves only the static method.
 */
package com.player.chernobyl.activities;

import unnamed.PopUpHelper;

public final class SeriesEpisodeActivity_MembersInjector {
  private SeriesEpisodeActivity_MembersInjector() {
  }

  public static void injectPopUpHelper(SeriesEpisodeActivity instance, PopUpHelper popUpHelper) {
    instance.popUpHelper = popUpHelper;
  }
}
