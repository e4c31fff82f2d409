/*
 * Builds ScheduleDataSource objects for Dagger. get() fetches a ScheduleService from the provider
 * and passes it to newInstance, which constructs a new data source on every call.
 */
package mobi.ixtevan.raylibrary.features.schedule.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.schedule.api.ScheduleService;

public final class ScheduleDataSource_Factory implements Factory<ScheduleDataSource> {
  private final Provider<ScheduleService> serviceProvider;

  public ScheduleDataSource_Factory(Provider<ScheduleService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScheduleDataSource get() {
    // The service is resolved at call time, not when the factory is built.
    return newInstance(serviceProvider.get());
  }

  public static ScheduleDataSource_Factory create(Provider<ScheduleService> serviceProvider) {
    return new ScheduleDataSource_Factory(serviceProvider);
  }

  public static ScheduleDataSource newInstance(ScheduleService service) {
    return new ScheduleDataSource(service);
  }
}
