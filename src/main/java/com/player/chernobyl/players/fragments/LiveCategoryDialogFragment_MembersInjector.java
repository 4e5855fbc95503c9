/*
 * Static setters that write a PopUpHelper and an EPGHelper into a LiveCategoryDialogFragment's
 * fields; the private constructor keeps the class from being instantiated.
 */
package com.player.chernobyl.players.fragments;

import unnamed.EPGHelper;
import unnamed.LiveCategoryDialogFragment;
import unnamed.PopUpHelper;

public final class LiveCategoryDialogFragment_MembersInjector {
  private LiveCategoryDialogFragment_MembersInjector() {
  }

  public static void injectPopUpHelper(LiveCategoryDialogFragment instance, PopUpHelper popUpHelper) {
    instance.popUpHelper = popUpHelper;
  }

  public static void injectEpgHelper(LiveCategoryDialogFragment instance, EPGHelper epgHelper) {
    instance.epgHelper = epgHelper;
  }
}
