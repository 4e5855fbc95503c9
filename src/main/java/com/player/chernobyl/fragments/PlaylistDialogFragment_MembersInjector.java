/*
 * Two independent static setters for PlaylistDialogFragment's stream and parental databases. Each
 * writes one field and neither depends on the other, so they may run in either order.
 */
package com.player.chernobyl.fragments;

import unnamed.ParentalDatabase;
import unnamed.PlaylistDialogFragment;
import unnamed.StreamDatabase;

public final class PlaylistDialogFragment_MembersInjector {
  private PlaylistDialogFragment_MembersInjector() {
  }

  public static void injectStreamDataBase(PlaylistDialogFragment instance, StreamDatabase streamDataBase) {
    instance.streamDataBase = streamDataBase;
  }

  public static void injectParentalControlDataBase(PlaylistDialogFragment instance, ParentalDatabase parentalControlDataBase) {
    instance.parentalControlDataBase = parentalControlDataBase;
  }
}
