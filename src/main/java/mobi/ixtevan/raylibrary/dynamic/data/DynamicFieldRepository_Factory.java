/*
 * Creates a DynamicFieldRepository from a Context and a DynamicFieldDataSource, each taken from
 * its own provider. get() resolves both and passes them to newInstance, so each call yields a new
 * repository; create and the constructor only store the providers, and the static newInstance
 * builds the repository directly from arguments a caller already holds.
 */
package mobi.ixtevan.raylibrary.dynamic.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicFieldRepository_Factory implements Factory<DynamicFieldRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DynamicFieldDataSource> dynamicFieldDataSourceProvider;

  public DynamicFieldRepository_Factory(Provider<Context> contextProvider,
      Provider<DynamicFieldDataSource> dynamicFieldDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dynamicFieldDataSourceProvider = dynamicFieldDataSourceProvider;
  }

  @Override
  public DynamicFieldRepository get() {
    // Providers are queried in constructor order: Context first, then the data source.
    return newInstance(contextProvider.get(), dynamicFieldDataSourceProvider.get());
  }

  public static DynamicFieldRepository_Factory create(Provider<Context> contextProvider,
      Provider<DynamicFieldDataSource> dynamicFieldDataSourceProvider) {
    return new DynamicFieldRepository_Factory(contextProvider, dynamicFieldDataSourceProvider);
  }

  public static DynamicFieldRepository newInstance(Context context,
      DynamicFieldDataSource dynamicFieldDataSource) {
    return new DynamicFieldRepository(context, dynamicFieldDataSource);
  }
}
