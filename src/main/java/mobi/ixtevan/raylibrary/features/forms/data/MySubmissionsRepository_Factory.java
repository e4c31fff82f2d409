/*
 * Builds MySubmissionsRepository objects from a Context provider and a MySubmissionsDataSource
 * provider. get pulls one value from each, context first, and passes both to newInstance, which
 * calls the constructor. Each get therefore returns a new repository, although the context and
 * data source inside it are shared whenever their providers return the same objects.
 */
package mobi.ixtevan.raylibrary.features.forms.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MySubmissionsRepository_Factory implements Factory<MySubmissionsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MySubmissionsDataSource> dataSourceProvider;

  public MySubmissionsRepository_Factory(Provider<Context> contextProvider,
      Provider<MySubmissionsDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MySubmissionsRepository get() {
    // Arguments follow the constructor's order: context first, then the data source.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static MySubmissionsRepository_Factory create(Provider<Context> contextProvider,
      Provider<MySubmissionsDataSource> dataSourceProvider) {
    return new MySubmissionsRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static MySubmissionsRepository newInstance(Context context,
      MySubmissionsDataSource dataSource) {
    return new MySubmissionsRepository(context, dataSource);
  }
}
