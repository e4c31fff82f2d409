/*
 * Builds DoorAccessRepository objects for Dagger from two providers, an Android Context and a
 * DoorAccessDataSource. Both are stored at construction and read only inside get, which hands the
 * results to newInstance, the one place here that calls the repository constructor.
 */
package mobi.ixtevan.raylibrary.features.control_center.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DoorAccessRepository_Factory implements Factory<DoorAccessRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DoorAccessDataSource> dataSourceProvider;

  public DoorAccessRepository_Factory(Provider<Context> contextProvider,
      Provider<DoorAccessDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DoorAccessRepository get() {
    // The context is fetched before the data source, in the constructor's parameter order, and
    // each call yields a new repository.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static DoorAccessRepository_Factory create(Provider<Context> contextProvider,
      Provider<DoorAccessDataSource> dataSourceProvider) {
    return new DoorAccessRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static DoorAccessRepository newInstance(Context context,
      DoorAccessDataSource dataSource) {
    return new DoorAccessRepository(context, dataSource);
  }
}
