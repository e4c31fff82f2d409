/*
 * Builds HomeViewModel objects for Dagger from a Context and a CoworkingRepository. get() asks
 * both stored providers for a value and passes them to newInstance, which calls the constructor.
 * create wraps a pair of providers in a new factory. Code that already holds both values can call
 * newInstance directly and skip the providers.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are queried again on every call, so any sharing of the context or repository
    // between view models comes from how those providers are bound.
    return newInstance(contextProvider.get(), coworkingRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new HomeViewModel_Factory(contextProvider, coworkingRepositoryProvider);
  }

  public static HomeViewModel newInstance(Context context,
      CoworkingRepository coworkingRepository) {
    return new HomeViewModel(context, coworkingRepository);
  }
}
