/*
 * Builds SecurityValetRepository objects from two providers: get() resolves the Context first and
 * the SecurityValetDataSource second, then passes both to newInstance, which invokes the
 * constructor. The factory caches nothing, so each get() yields a new repository.
 */
package mobi.ixtevan.raylibrary.features.security.valet.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityValetRepository_Factory implements Factory<SecurityValetRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityValetDataSource> dataSourceProvider;

  public SecurityValetRepository_Factory(Provider<Context> contextProvider,
      Provider<SecurityValetDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SecurityValetRepository get() {
    // The argument order must match newInstance(context, dataSource); both values are requested
    // from their providers on every call.
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static SecurityValetRepository_Factory create(Provider<Context> contextProvider,
      Provider<SecurityValetDataSource> dataSourceProvider) {
    return new SecurityValetRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static SecurityValetRepository newInstance(Context context,
      SecurityValetDataSource dataSource) {
    return new SecurityValetRepository(context, dataSource);
  }
}
