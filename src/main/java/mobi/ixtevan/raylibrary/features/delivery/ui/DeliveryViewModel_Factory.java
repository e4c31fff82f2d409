/*
 * Dagger factory for DeliveryViewModel, whose only dependency is a DeliveryRepository taken from a
 * provider. get resolves the repository and passes it to newInstance. create wraps a provider for
 * use by the component.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.delivery.data.DeliveryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryViewModel_Factory implements Factory<DeliveryViewModel> {
  private final Provider<DeliveryRepository> deliveriesRepositoryProvider;

  public DeliveryViewModel_Factory(Provider<DeliveryRepository> deliveriesRepositoryProvider) {
    this.deliveriesRepositoryProvider = deliveriesRepositoryProvider;
  }

  @Override
  public DeliveryViewModel get() {
    // A new view model is built on every call, and the repository comes from its provider at that
    // moment, so any sharing of the repository between view models depends on that provider.
    return newInstance(deliveriesRepositoryProvider.get());
  }

  public static DeliveryViewModel_Factory create(
      Provider<DeliveryRepository> deliveriesRepositoryProvider) {
    return new DeliveryViewModel_Factory(deliveriesRepositoryProvider);
  }

  public static DeliveryViewModel newInstance(DeliveryRepository deliveriesRepository) {
    return new DeliveryViewModel(deliveriesRepository);
  }
}
