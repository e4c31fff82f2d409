/*
 * Builds PrintersDataSource objects for Dagger from a PrintersService provider. get() resolves the
 * service and hands it to newInstance(), which calls the constructor. create() only wraps the
 * provider in a new factory.
 */
package mobi.ixtevan.raylibrary.features.printers.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.printers.api.PrintersService;

public final class PrintersDataSource_Factory implements Factory<PrintersDataSource> {
  /**
   * Queried again on every get(), so the service a data source receives depends on the provider's
   * own binding.
   */
  private final Provider<PrintersService> serviceProvider;

  public PrintersDataSource_Factory(Provider<PrintersService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PrintersDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static PrintersDataSource_Factory create(Provider<PrintersService> serviceProvider) {
    return new PrintersDataSource_Factory(serviceProvider);
  }

  /**
   * Also usable without Dagger, when a caller already has a service.
   */
  public static PrintersDataSource newInstance(PrintersService service) {
    return new PrintersDataSource(service);
  }
}
