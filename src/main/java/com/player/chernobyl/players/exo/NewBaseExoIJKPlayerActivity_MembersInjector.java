/*
 * Sets dialogManager on a NewBaseExoIJKPlayerActivity; the parameter type also accepts its three
 * player subclasses.
 */
package com.player.chernobyl.players.exo;

import unnamed.PlayerDialogManager;

public final class NewBaseExoIJKPlayerActivity_MembersInjector {
  private NewBaseExoIJKPlayerActivity_MembersInjector() {
  }

  public static void injectDialogManager(NewBaseExoIJKPlayerActivity instance, PlayerDialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
