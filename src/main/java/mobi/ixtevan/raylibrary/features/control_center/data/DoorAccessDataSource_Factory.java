/*
 * Builds DoorAccessDataSource objects for Dagger: create wraps a DoorAccessService provider in a
 * factory, and get reads that provider only when called and passes the service to newInstance,
 * which holds the constructor call.
 */
package mobi.ixtevan.raylibrary.features.control_center.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.control_center.api.DoorAccessService;

public final class DoorAccessDataSource_Factory implements Factory<DoorAccessDataSource> {
  private final Provider<DoorAccessService> serviceProvider;

  public DoorAccessDataSource_Factory(Provider<DoorAccessService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DoorAccessDataSource get() {
    // Each call queries the provider again and builds a new data source, so any reuse comes from
    // the provider's own scoping.
    return newInstance(serviceProvider.get());
  }

  public static DoorAccessDataSource_Factory create(Provider<DoorAccessService> serviceProvider) {
    return new DoorAccessDataSource_Factory(serviceProvider);
  }

  public static DoorAccessDataSource newInstance(DoorAccessService service) {
    return new DoorAccessDataSource(service);
  }
}
