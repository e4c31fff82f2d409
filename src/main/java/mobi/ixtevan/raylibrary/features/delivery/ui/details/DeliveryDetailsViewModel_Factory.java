/*
 * Dagger factory for DeliveryDetailsViewModel, whose only dependency is a DeliveryRepository taken
 * from a provider. get resolves the repository and passes it to newInstance, and create wraps a
 * provider for the component.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.delivery.data.DeliveryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryDetailsViewModel_Factory implements Factory<DeliveryDetailsViewModel> {
  private final Provider<DeliveryRepository> deliveriesRepositoryProvider;

  public DeliveryDetailsViewModel_Factory(
      Provider<DeliveryRepository> deliveriesRepositoryProvider) {
    this.deliveriesRepositoryProvider = deliveriesRepositoryProvider;
  }

  @Override
  public DeliveryDetailsViewModel get() {
    // Each call builds a new view model. The repository is resolved at that moment, so whether it
    // is shared with DeliveryViewModel depends on the provider's scope.
    return newInstance(deliveriesRepositoryProvider.get());
  }

  public static DeliveryDetailsViewModel_Factory create(
      Provider<DeliveryRepository> deliveriesRepositoryProvider) {
    return new DeliveryDetailsViewModel_Factory(deliveriesRepositoryProvider);
  }

  // Lets a caller that already holds a repository build the view model without a provider.
  public static DeliveryDetailsViewModel newInstance(DeliveryRepository deliveriesRepository) {
    return new DeliveryDetailsViewModel(deliveriesRepository);
  }
}
