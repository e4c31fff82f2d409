/*
 * Builds BalanceDueViewModel instances for Dagger from a stored MyUnitsRepository provider. get
 * asks that provider for a repository and passes it to newInstance, which calls the constructor.
 * Each get call therefore produces a new view model. The static create and newInstance methods let
 * callers wire the factory, or build a view model directly without going through a provider.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.myunits.data.MyUnitsRepository;

public final class BalanceDueViewModel_Factory implements Factory<BalanceDueViewModel> {
  private final Provider<MyUnitsRepository> repositoryProvider;

  public BalanceDueViewModel_Factory(Provider<MyUnitsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BalanceDueViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BalanceDueViewModel_Factory create(
      Provider<MyUnitsRepository> repositoryProvider) {
    return new BalanceDueViewModel_Factory(repositoryProvider);
  }

  public static BalanceDueViewModel newInstance(MyUnitsRepository repository) {
    return new BalanceDueViewModel(repository);
  }
}
