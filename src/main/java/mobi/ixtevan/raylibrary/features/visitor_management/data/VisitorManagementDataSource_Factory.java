/*
 * Builds VisitorManagementDataSource objects for Dagger from a provider of
 * VisitorManagementService. The injector calls create once to wrap the provider, then calls get
 * whenever a data source is needed. Each get asks the provider for a service and passes it to
 * newInstance, which constructs a new data source.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitorManagementService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorManagementDataSource_Factory implements Factory<VisitorManagementDataSource> {
  private final Provider<VisitorManagementService> serviceProvider;

  public VisitorManagementDataSource_Factory(Provider<VisitorManagementService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VisitorManagementDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static VisitorManagementDataSource_Factory create(
      Provider<VisitorManagementService> serviceProvider) {
    return new VisitorManagementDataSource_Factory(serviceProvider);
  }

  public static VisitorManagementDataSource newInstance(VisitorManagementService service) {
    return new VisitorManagementDataSource(service);
  }
}
