/*
 * Builds SecurityVisitsRepository objects from three providers: get() resolves the Context, the
 * SecurityVisitsDataSource and the Gson instance in that order, then passes them to newInstance,
 * which invokes the constructor. Nothing is cached here, so each get() produces a new repository,
 * while sharing of its inputs depends only on how their providers are bound.
 */
package mobi.ixtevan.raylibrary.features.security.visits.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityVisitsRepository_Factory implements Factory<SecurityVisitsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityVisitsDataSource> dataSourceProvider;

  /**
   * Gson comes from the dependency graph like the other inputs, so its configuration is set
   * wherever it is bound, not in this factory.
   */
  private final Provider<Gson> gsonProvider;

  public SecurityVisitsRepository_Factory(Provider<Context> contextProvider,
      Provider<SecurityVisitsDataSource> dataSourceProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SecurityVisitsRepository get() {
    // The argument order must match newInstance(context, dataSource, gson).
    return newInstance(contextProvider.get(), dataSourceProvider.get(), gsonProvider.get());
  }

  public static SecurityVisitsRepository_Factory create(Provider<Context> contextProvider,
      Provider<SecurityVisitsDataSource> dataSourceProvider, Provider<Gson> gsonProvider) {
    return new SecurityVisitsRepository_Factory(contextProvider, dataSourceProvider, gsonProvider);
  }

  public static SecurityVisitsRepository newInstance(Context context,
      SecurityVisitsDataSource dataSource, Gson gson) {
    return new SecurityVisitsRepository(context, dataSource, gson);
  }
}
