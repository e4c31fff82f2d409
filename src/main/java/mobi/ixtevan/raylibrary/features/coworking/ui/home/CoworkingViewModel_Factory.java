/*
 * Builds CoworkingViewModel objects from a CoworkingRepository provider: create wraps the provider
 * in a new factory, get asks it for a repository and passes that to newInstance, which calls the
 * constructor. Callers that already hold a repository can call newInstance directly.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;

public final class CoworkingViewModel_Factory implements Factory<CoworkingViewModel> {
  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public CoworkingViewModel_Factory(Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public CoworkingViewModel get() {
    // The provider is asked on each get, not when the factory is built, so every view model gets
    // whatever the provider yields at that moment.
    return newInstance(coworkingRepositoryProvider.get());
  }

  public static CoworkingViewModel_Factory create(
      Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new CoworkingViewModel_Factory(coworkingRepositoryProvider);
  }

  public static CoworkingViewModel newInstance(CoworkingRepository coworkingRepository) {
    return new CoworkingViewModel(coworkingRepository);
  }
}
