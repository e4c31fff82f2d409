/*
 * Supplies CoworkingConfigurationViewModel instances to Dagger by fetching an ICoworkingRepository
 * from its provider and handing it to the constructor. create wraps a provider in a factory, and
 * get also goes through newInstance.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.data.ICoworkingRepository;

public final class CoworkingConfigurationViewModel_Factory implements Factory<CoworkingConfigurationViewModel> {
  private final Provider<ICoworkingRepository> coworkingRepositoryProvider;

  public CoworkingConfigurationViewModel_Factory(
      Provider<ICoworkingRepository> coworkingRepositoryProvider) {
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public CoworkingConfigurationViewModel get() {
    // The repository is fetched on every call and not at construction, so the provider's scope
    // decides whether instances share one.
    return newInstance(coworkingRepositoryProvider.get());
  }

  public static CoworkingConfigurationViewModel_Factory create(
      Provider<ICoworkingRepository> coworkingRepositoryProvider) {
    return new CoworkingConfigurationViewModel_Factory(coworkingRepositoryProvider);
  }

  public static CoworkingConfigurationViewModel newInstance(
      ICoworkingRepository coworkingRepository) {
    return new CoworkingConfigurationViewModel(coworkingRepository);
  }
}
