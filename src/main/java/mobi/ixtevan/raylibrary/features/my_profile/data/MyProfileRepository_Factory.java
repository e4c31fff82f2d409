/*
 * Builds MyProfileRepository objects for Dagger from a Context provider and a MyProfileDataSource
 * provider. get() pulls one value from each and passes them, context first, to newInstance, which
 * calls the constructor. create wraps both providers in a new factory.
 */
package mobi.ixtevan.raylibrary.features.my_profile.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyProfileRepository_Factory implements Factory<MyProfileRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MyProfileDataSource> dataSourceProvider;

  public MyProfileRepository_Factory(Provider<Context> contextProvider,
      Provider<MyProfileDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MyProfileRepository get() {
    // Each call asks both providers again, so any sharing of the context or data source between
    // repositories comes from how those providers are bound.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static MyProfileRepository_Factory create(Provider<Context> contextProvider,
      Provider<MyProfileDataSource> dataSourceProvider) {
    return new MyProfileRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static MyProfileRepository newInstance(Context context,
      MyProfileDataSource dataSource) {
    return new MyProfileRepository(context, dataSource);
  }
}
