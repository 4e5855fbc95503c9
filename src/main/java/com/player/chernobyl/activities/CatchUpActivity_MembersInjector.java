/*
 * Static helper that assigns CatchUpActivity's popUpHelper directly; it cannot be instantiated and
 * does no null check.
 */
package com.player.chernobyl.activities;

import unnamed.PopUpHelper;

public final class CatchUpActivity_MembersInjector {
  private CatchUpActivity_MembersInjector() {
  }

  public static void injectPopUpHelper(CatchUpActivity instance, PopUpHelper popUpHelper) {
    instance.popUpHelper = popUpHelper;
  }
}
