/*
 * Dagger factory that builds a DeliveryDataSource around a DeliveryService taken from a provider.
 * The graph calls get, which resolves the provider and hands the service to newInstance. The
 * static create and newInstance let callers get a factory or a data source directly.
 */
package mobi.ixtevan.raylibrary.features.delivery.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.delivery.api.DeliveryService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryDataSource_Factory implements Factory<DeliveryDataSource> {
  // The provider is kept rather than a resolved service, so the service is only looked up when an
  // instance is built.
  private final Provider<DeliveryService> serviceProvider;

  public DeliveryDataSource_Factory(Provider<DeliveryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeliveryDataSource get() {
    // The provider is asked again on every call, so whether the service is shared depends on the
    // provider's scope, not on this factory.
    return newInstance(serviceProvider.get());
  }

  public static DeliveryDataSource_Factory create(Provider<DeliveryService> serviceProvider) {
    return new DeliveryDataSource_Factory(serviceProvider);
  }

  public static DeliveryDataSource newInstance(DeliveryService service) {
    return new DeliveryDataSource(service);
  }
}
