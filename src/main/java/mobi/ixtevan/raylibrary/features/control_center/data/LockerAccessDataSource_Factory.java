/*
 * Builds LockerAccessDataSource objects for Dagger from a LockerAccessService provider; create
 * wraps the provider in a factory, and get resolves the service only when called and passes it to
 * newInstance.
 */
package mobi.ixtevan.raylibrary.features.control_center.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.control_center.api.LockerAccessService;

public final class LockerAccessDataSource_Factory implements Factory<LockerAccessDataSource> {
  private final Provider<LockerAccessService> serviceProvider;

  public LockerAccessDataSource_Factory(Provider<LockerAccessService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LockerAccessDataSource get() {
    // Nothing is cached here: each get yields a new data source around whatever service the
    // provider returns at that moment.
    return newInstance(serviceProvider.get());
  }

  public static LockerAccessDataSource_Factory create(
      Provider<LockerAccessService> serviceProvider) {
    return new LockerAccessDataSource_Factory(serviceProvider);
  }

  public static LockerAccessDataSource newInstance(LockerAccessService service) {
    return new LockerAccessDataSource(service);
  }
}
