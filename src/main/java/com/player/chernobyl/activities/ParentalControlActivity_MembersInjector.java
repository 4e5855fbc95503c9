/*
 * Assigns ParentalControlActivity's parentalControlDataBase field from the argument, with no
 * check, through a static method on a class that cannot be instantiated.
 */
package com.player.chernobyl.activities;

import unnamed.ParentalDatabase;

public final class ParentalControlActivity_MembersInjector {
  private ParentalControlActivity_MembersInjector() {
  }

  public static void injectParentalControlDataBase(ParentalControlActivity instance, ParentalDatabase parentalControlDataBase) {
    instance.parentalControlDataBase = parentalControlDataBase;
  }
}
