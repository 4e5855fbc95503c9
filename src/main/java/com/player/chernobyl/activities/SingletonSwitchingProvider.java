/*
 * Maps the id fixed at construction to one of eight types, each built from the application context
 * of SingletonCImpl's ApplicationContextModule. For example, a provider with id 3 returns a new
 * RecentWatchDatabase on every get(), the same type NewDashboardActivity_MembersInjector assigns.
 */
package com.player.chernobyl.activities;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import unnamed.DownloadsDatabase;
import unnamed.EPGDatabase;
import unnamed.ExternalPlayerDatabase;
import unnamed.MultiUserDatabase;
import unnamed.ParentalDatabase;
import unnamed.RecentWatchDatabase;
import unnamed.StreamDatabase;
import unnamed.ToastMaker;

/**
 * Builds the singleton bindings by index (see SingletonCImpl.initialize), each on the application
 * context. SingletonCImpl wraps every one in a DoubleCheck.
 */
final class SingletonSwitchingProvider<T> implements Provider<T> {
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Fixed for the life of the provider; valid values are 0 to 7.
   */
  private final int id;

  SingletonSwitchingProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Read before the switch, so even an unknown id fetches the context before failing.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl));
    switch (id) {
      case 0: return (T) new ExternalPlayerDatabase(context);
      case 1: return (T) new StreamDatabase(context);
      case 2: return (T) new ParentalDatabase(context);
      case 3: return (T) new RecentWatchDatabase(context);
      case 4: return (T) new EPGDatabase(context);
      case 5: return (T) new ToastMaker(context);
      case 6: return (T) new MultiUserDatabase(context);
      case 7: return (T) new DownloadsDatabase(context);
      // An id outside 0..7 fails here, with the id as the message, on the first get() rather than
      // at construction.
      default: throw new AssertionError(id);
    }
  }
}
