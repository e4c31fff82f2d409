/*
 * Creates SecurityValetDataSource objects for Dagger: get() asks the stored provider for a
 * SecurityValetService and hands it to newInstance, which calls the constructor, so each get()
 * returns a new data source.
 */
package mobi.ixtevan.raylibrary.features.security.valet.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetService;

public final class SecurityValetDataSource_Factory implements Factory<SecurityValetDataSource> {
  private final Provider<SecurityValetService> serviceProvider;

  public SecurityValetDataSource_Factory(Provider<SecurityValetService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SecurityValetDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static SecurityValetDataSource_Factory create(
      Provider<SecurityValetService> serviceProvider) {
    return new SecurityValetDataSource_Factory(serviceProvider);
  }

  /**
   * Being static, this builds a data source from a service already in hand, with no provider
   * involved.
   */
  public static SecurityValetDataSource newInstance(SecurityValetService service) {
    return new SecurityValetDataSource(service);
  }
}
