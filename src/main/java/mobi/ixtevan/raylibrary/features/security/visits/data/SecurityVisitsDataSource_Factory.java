/*
 * Creates SecurityVisitsDataSource objects for Dagger: get() asks the stored provider for a
 * SecurityVisitsService and passes it to newInstance, which calls the constructor, so every get()
 * returns a new data source.
 */
package mobi.ixtevan.raylibrary.features.security.visits.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitsService;

public final class SecurityVisitsDataSource_Factory implements Factory<SecurityVisitsDataSource> {
  private final Provider<SecurityVisitsService> serviceProvider;

  public SecurityVisitsDataSource_Factory(Provider<SecurityVisitsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SecurityVisitsDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static SecurityVisitsDataSource_Factory create(
      Provider<SecurityVisitsService> serviceProvider) {
    return new SecurityVisitsDataSource_Factory(serviceProvider);
  }

  /**
   * Being static, this builds a data source directly from a service, without a provider.
   */
  public static SecurityVisitsDataSource newInstance(SecurityVisitsService service) {
    return new SecurityVisitsDataSource(service);
  }
}
