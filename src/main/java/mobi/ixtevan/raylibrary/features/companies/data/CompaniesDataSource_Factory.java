/*
 * Builds CompaniesDataSource objects for Dagger from a CompaniesService provider.
 */
package mobi.ixtevan.raylibrary.features.companies.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.companies.api.CompaniesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompaniesDataSource_Factory implements Factory<CompaniesDataSource> {
  private final Provider<CompaniesService> serviceProvider;

  public CompaniesDataSource_Factory(Provider<CompaniesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  // Asks the provider for the service on each call and wraps it in a new data source.
  @Override
  public CompaniesDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static CompaniesDataSource_Factory create(Provider<CompaniesService> serviceProvider) {
    return new CompaniesDataSource_Factory(serviceProvider);
  }

  // Static so callers that already hold a CompaniesService can construct the data source without a
  // factory instance.
  public static CompaniesDataSource newInstance(CompaniesService service) {
    return new CompaniesDataSource(service);
  }
}
