/*
 * Builds AnalyticsDataSource objects for Dagger from an AnalyticsService provider.
 */
package mobi.ixtevan.raylibrary.features.analytics.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.analytics.api.AnalyticsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsDataSource_Factory implements Factory<AnalyticsDataSource> {
  private final Provider<AnalyticsService> serviceProvider;

  public AnalyticsDataSource_Factory(Provider<AnalyticsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  // Fetches the service from its provider on each call and constructs a new data source, so two
  // calls yield two data sources.
  @Override
  public AnalyticsDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static AnalyticsDataSource_Factory create(
      Provider<AnalyticsService> serviceProvider) {
    return new AnalyticsDataSource_Factory(serviceProvider);
  }

  // Static so callers that already hold an AnalyticsService can construct the data source without
  // a factory instance.
  public static AnalyticsDataSource newInstance(AnalyticsService service) {
    return new AnalyticsDataSource(service);
  }
}
