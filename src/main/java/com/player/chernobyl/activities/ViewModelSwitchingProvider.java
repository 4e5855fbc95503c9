package com.player.chernobyl.activities;

import dagger.internal.Provider;

import unnamed.Aa;
import unnamed.Bf;
import unnamed.C70;
import unnamed.Cv;
import unnamed.EV;
import unnamed.FV;
import unnamed.KO;
import unnamed.P70;
import unnamed.RE;
import unnamed.Y30;
import unnamed.d7;
import unnamed.k7;
import unnamed.m9;
import unnamed.qf;
import unnamed.rP;
import unnamed.us;
import unnamed.yJ;

/**
 * Builds the ViewModel of each index (see ViewModelCImpl.initialize) with new repositories from the
 * static bridges of ViewModelCImpl and SingletonCImpl. Nothing is cached.
 */
final class ViewModelSwitchingProvider<T> implements Provider<T> {
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

  private final int id;

  ViewModelSwitchingProvider(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.viewModelCImpl = viewModelCImpl;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    switch (id) {
      case 0: return (T) new d7(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getApiRepositoryImp(singletonCImpl));
      case 1: return (T) new k7(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 2: return (T) new m9(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 3: return (T) new Aa(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getBackUpRepository(viewModelCImpl));
      case 4: return (T) new qf(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getApiRepositoryImp(viewModelCImpl));
      case 5: return (T) new Bf(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 6: return (T) new us(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getLogRepositoryImp(singletonCImpl));
      case 7: return (T) new Cv(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getExternalPlayerRepository(viewModelCImpl));
      case 8: return (T) new RE(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getAppRepo(viewModelCImpl), DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getContentResolver(viewModelCImpl));
      case 9: return (T) new yJ(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getLogRepositoryImp(singletonCImpl));
      case 10: return (T) new KO(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getApiRepositoryImp(viewModelCImpl), DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 11: return (T) new rP(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getLogRepositoryImp(singletonCImpl));
      case 12: return (T) new FV(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 13: return (T) new EV(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl), DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getDialogManager(viewModelCImpl));
      case 14: return (T) new Y30(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getApiRepositoryImp(viewModelCImpl));
      case 15: return (T) new C70(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 16: return (T) new P70(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      default: throw new AssertionError(id);
    }
  }
}
