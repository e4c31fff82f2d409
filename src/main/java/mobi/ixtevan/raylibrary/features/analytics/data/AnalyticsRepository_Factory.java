/*
 * Builds AnalyticsRepository objects for Dagger from a Context and an AnalyticsDataSource, each
 * taken from its own provider.
 */
package mobi.ixtevan.raylibrary.features.analytics.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsRepository_Factory implements Factory<AnalyticsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsDataSource> dataSourceProvider;

  public AnalyticsRepository_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  // Resolves the context before the data source, then passes both to newInstance. Each call
  // constructs a new repository, and because the data source provider is asked again, it may also
  // build a new data source unless that provider is scoped.
  @Override
  public AnalyticsRepository get() {
    return newInstance(contextProvider.get(), dataSourceProvider.get());
  }

  public static AnalyticsRepository_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsDataSource> dataSourceProvider) {
    return new AnalyticsRepository_Factory(contextProvider, dataSourceProvider);
  }

  public static AnalyticsRepository newInstance(Context context, AnalyticsDataSource dataSource) {
    return new AnalyticsRepository(context, dataSource);
  }
}
