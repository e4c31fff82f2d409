/*
 * Supplies ScheduleRepository objects by combining a Context and a ScheduleDataSource. get()
 * queries both providers on each call and passes the results to newInstance, which always
 * constructs a new repository.
 */
package mobi.ixtevan.raylibrary.features.schedule.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleRepository_Factory implements Factory<ScheduleRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ScheduleDataSource> dataSourceProvider;

  public ScheduleRepository_Factory(Provider<Context> contextProvider,
      Provider<ScheduleDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ScheduleRepository get() {
    // The provider calls follow the constructor's argument order. The ScheduleDataSource provider
    // may itself build a fresh data source on each request.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static ScheduleRepository_Factory create(Provider<Context> contextProvider,
      Provider<ScheduleDataSource> dataSourceProvider) {
    return new ScheduleRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static ScheduleRepository newInstance(Context context, ScheduleDataSource dataSource) {
    return new ScheduleRepository(context, dataSource);
  }
}
