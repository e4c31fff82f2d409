/*
 * Builds PrintersViewModel instances for Dagger. Each get() resolves a PrintersRepository from the
 * provider and passes it to the constructor through newInstance(). create() wraps the provider in
 * a fresh factory.
 */
package mobi.ixtevan.raylibrary.features.printers.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.printers.data.PrintersRepository;

public final class PrintersViewModel_Factory implements Factory<PrintersViewModel> {
  /**
   * Read on every get(), so each view model is given the provider's current repository.
   */
  private final Provider<PrintersRepository> printersRepositoryProvider;

  public PrintersViewModel_Factory(Provider<PrintersRepository> printersRepositoryProvider) {
    this.printersRepositoryProvider = printersRepositoryProvider;
  }

  @Override
  public PrintersViewModel get() {
    return newInstance(printersRepositoryProvider.get());
  }

  public static PrintersViewModel_Factory create(
      Provider<PrintersRepository> printersRepositoryProvider) {
    return new PrintersViewModel_Factory(printersRepositoryProvider);
  }

  public static PrintersViewModel newInstance(PrintersRepository printersRepository) {
    return new PrintersViewModel(printersRepository);
  }
}
