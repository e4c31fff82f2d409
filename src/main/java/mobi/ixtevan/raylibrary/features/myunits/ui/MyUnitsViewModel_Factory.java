/*
 * Builds MyUnitsViewModel instances for Dagger from a stored MyUnitsRepository provider. get asks
 * that provider for a repository and passes it to newInstance, so every call yields a new view
 * model. The static create and newInstance methods let callers wire the factory, or construct a
 * view model without a provider.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.myunits.data.MyUnitsRepository;

public final class MyUnitsViewModel_Factory implements Factory<MyUnitsViewModel> {
  private final Provider<MyUnitsRepository> repositoryProvider;

  public MyUnitsViewModel_Factory(Provider<MyUnitsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyUnitsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MyUnitsViewModel_Factory create(Provider<MyUnitsRepository> repositoryProvider) {
    return new MyUnitsViewModel_Factory(repositoryProvider);
  }

  public static MyUnitsViewModel newInstance(MyUnitsRepository repository) {
    return new MyUnitsViewModel(repository);
  }
}
