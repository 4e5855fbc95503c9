/*
 * Static setter that stores a PopUpHelper in StreamFragment's popUpHelper field, with no null
 * check.
 */
package com.player.chernobyl.fragments;

import unnamed.PopUpHelper;
import unnamed.StreamFragment;

public final class StreamFragment_MembersInjector {
  private StreamFragment_MembersInjector() {
  }

  public static void injectPopUpHelper(StreamFragment instance, PopUpHelper popUpHelper) {
    instance.popUpHelper = popUpHelper;
  }
}
