/*
 * Writes the given RecentWatchDatabase straight into NewDashboardActivity's recentWatchDataBase
 * field; the class holds only this static method.
 */
package com.player.chernobyl.activities;

import unnamed.RecentWatchDatabase;

public final class NewDashboardActivity_MembersInjector {
  private NewDashboardActivity_MembersInjector() {
  }

  public static void injectRecentWatchDataBase(NewDashboardActivity instance, RecentWatchDatabase recentWatchDataBase) {
    instance.recentWatchDataBase = recentWatchDataBase;
  }
}
