/*
 * Sets PlayerSelectionActivity's externalPlayerDataBase to the given ExternalPlayerDatabase, the
 * type SingletonSwitchingProvider builds at id 0.
 */
package com.player.chernobyl.activities;

import unnamed.ExternalPlayerDatabase;

public final class PlayerSelectionActivity_MembersInjector {
  private PlayerSelectionActivity_MembersInjector() {
  }

  public static void injectExternalPlayerDataBase(PlayerSelectionActivity instance, ExternalPlayerDatabase externalPlayerDataBase) {
    instance.externalPlayerDataBase = externalPlayerDataBase;
  }
}
