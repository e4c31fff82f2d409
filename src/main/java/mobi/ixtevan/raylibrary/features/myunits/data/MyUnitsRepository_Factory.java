/*
 * Builds MyUnitsRepository objects for Dagger from a Context provider and a MyUnitsDataSource
 * provider. get() pulls one value from each and passes them, context first, to newInstance, which
 * calls the constructor. create wraps both providers in a new factory.
 */
package mobi.ixtevan.raylibrary.features.myunits.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyUnitsRepository_Factory implements Factory<MyUnitsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MyUnitsDataSource> dataSourceProvider;

  public MyUnitsRepository_Factory(Provider<Context> contextProvider,
      Provider<MyUnitsDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MyUnitsRepository get() {
    // Both providers are queried on every call, so any sharing of the context or data source
    // between repositories comes from how those providers are bound.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static MyUnitsRepository_Factory create(Provider<Context> contextProvider,
      Provider<MyUnitsDataSource> dataSourceProvider) {
    return new MyUnitsRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static MyUnitsRepository newInstance(Context context, MyUnitsDataSource dataSource) {
    return new MyUnitsRepository(context, dataSource);
  }
}
