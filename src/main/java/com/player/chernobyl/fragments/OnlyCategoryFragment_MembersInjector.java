/*
 * Writes the given StreamDatabase into OnlyCategoryFragment's database field; the class exposes
 * only that static method.
 */
package com.player.chernobyl.fragments;

import unnamed.OnlyCategoryFragment;
import unnamed.StreamDatabase;

public final class OnlyCategoryFragment_MembersInjector {
  private OnlyCategoryFragment_MembersInjector() {
  }

  public static void injectDatabase(OnlyCategoryFragment instance, StreamDatabase database) {
    instance.database = database;
  }
}
