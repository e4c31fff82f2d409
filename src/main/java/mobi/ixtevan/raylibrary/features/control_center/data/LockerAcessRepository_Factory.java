/*
 * Builds LockerAcessRepository objects for Dagger from a Context provider and a
 * LockerAccessDataSource provider. Both providers are stored at construction and read only inside
 * get, so the dependencies are resolved per request and then passed to newInstance, the one place
 * that calls the repository constructor.
 */
package mobi.ixtevan.raylibrary.features.control_center.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LockerAcessRepository_Factory implements Factory<LockerAcessRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LockerAccessDataSource> dataSourceProvider;

  public LockerAcessRepository_Factory(Provider<Context> contextProvider,
      Provider<LockerAccessDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LockerAcessRepository get() {
    // Context first, then data source, in the constructor's order; each call makes a new
    // repository.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static LockerAcessRepository_Factory create(Provider<Context> contextProvider,
      Provider<LockerAccessDataSource> dataSourceProvider) {
    return new LockerAcessRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static LockerAcessRepository newInstance(Context context,
      LockerAccessDataSource dataSource) {
    return new LockerAcessRepository(context, dataSource);
  }
}
