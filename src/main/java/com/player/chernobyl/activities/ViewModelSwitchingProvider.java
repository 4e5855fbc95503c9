/*
 * Turns the fixed id into one ViewModel and pairs it with the accessors it needs. Some arguments
 * come from the singleton component, some from the ViewModel component, and a few ViewModels take
 * arguments from both. The ids 0 to 16 follow the alphabetical order of the class names, and each
 * must match the id its provider is constructed with.
 */
package com.player.chernobyl.activities;

import dagger.internal.Provider;

import unnamed.AppUpdateViewModel;
import unnamed.AppViewModel;
import unnamed.AutoPlayViewModel;
import unnamed.BackUpViewModel;
import unnamed.CatchUpViewModel;
import unnamed.CategoryViewModel;
import unnamed.EditProfileViewModel;
import unnamed.ExternalPlayerViewModel;
import unnamed.ImportViewModel;
import unnamed.LogViewModel;
import unnamed.MovieSeriesViewModel;
import unnamed.MultiUserViewModel;
import unnamed.PlayerViewModel;
import unnamed.PlayerViewModel2;
import unnamed.SeriesViewModel;
import unnamed.StreamAdapterViewModel;
import unnamed.StreamCatViewModel;

/**
 * Builds the ViewModel of each index (see ViewModelCImpl.initialize) with new repositories from the
 * static bridges of ViewModelCImpl and SingletonCImpl. Nothing is cached.
 */
final class ViewModelSwitchingProvider<T> implements Provider<T> {
  private final DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Source of the ViewModel-scoped arguments: the backup, external player and app repos, the
   * content resolver, the dialog manager and its own API repository.
   */
  private final DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

  /**
   * Chooses the case in get(); a provider built with a negative id or one of 17 or more throws on
   * get().
   */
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
      // Takes the API repository from SingletonCImpl, unlike cases 4, 10 and 14, which call
      // ViewModelCImpl's getApiRepositoryImp. Switching the source changes which component
      // supplies it.
      case 0: return (T) new AppUpdateViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getApiRepositoryImp(singletonCImpl));
      case 1: return (T) new AppViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 2: return (T) new AutoPlayViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 3: return (T) new BackUpViewModel(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getBackUpRepository(viewModelCImpl));
      case 4: return (T) new CatchUpViewModel(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getApiRepositoryImp(viewModelCImpl));
      case 5: return (T) new CategoryViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 6: return (T) new EditProfileViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getLogRepositoryImp(singletonCImpl));
      case 7: return (T) new ExternalPlayerViewModel(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getExternalPlayerRepository(viewModelCImpl));
      // Two ViewModel-scoped arguments, both from ViewModelCImpl: the app repo and a
      // ContentResolver, in that constructor order.
      case 8: return (T) new ImportViewModel(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getAppRepo(viewModelCImpl), DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getContentResolver(viewModelCImpl));
      case 9: return (T) new LogViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getLogRepositoryImp(singletonCImpl));
      // Mixed sources: the API repository comes from the ViewModel component, the app repository
      // from the singleton one.
      case 10: return (T) new MovieSeriesViewModel(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getApiRepositoryImp(viewModelCImpl), DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 11: return (T) new MultiUserViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getLogRepositoryImp(singletonCImpl));
      case 12: return (T) new PlayerViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      // For id 13, PlayerViewModel2 gets the same app repository accessor as PlayerViewModel at id
      // 12, plus a dialog manager from the ViewModel component.
      case 13: return (T) new PlayerViewModel2(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl), DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getDialogManager(viewModelCImpl));
      case 14: return (T) new SeriesViewModel(DaggerAppActivity_HiltComponents_SingletonC$ViewModelCImpl.getApiRepositoryImp(viewModelCImpl));
      case 15: return (T) new StreamAdapterViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      case 16: return (T) new StreamCatViewModel(DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl.getAppRepositoryImp(singletonCImpl));
      // Any id without a case fails loudly instead of returning null.
      default: throw new AssertionError(id);
    }
  }
}
