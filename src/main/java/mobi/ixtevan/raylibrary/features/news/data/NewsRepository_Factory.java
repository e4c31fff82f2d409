/*
 * Builds NewsRepository instances for Dagger from two stored providers, one for the Android
 * Context and one for NewsDataSource. get resolves both providers and passes the results to
 * newInstance, which calls the constructor. create wires a factory from the providers, and
 * newInstance builds a repository directly.
 */
package mobi.ixtevan.raylibrary.features.news.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NewsDataSource> newsDataSourceProvider;

  public NewsRepository_Factory(Provider<Context> contextProvider,
      Provider<NewsDataSource> newsDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.newsDataSourceProvider = newsDataSourceProvider;
  }

  @Override
  public NewsRepository get() {
    // Both providers are queried again on every call, Context first and then NewsDataSource.
    // Whether the same objects come back depends on how those providers are scoped.
    return newInstance(contextProvider.get(), newsDataSourceProvider.get());
  }

  public static NewsRepository_Factory create(Provider<Context> contextProvider,
      Provider<NewsDataSource> newsDataSourceProvider) {
    return new NewsRepository_Factory(contextProvider, newsDataSourceProvider);
  }

  public static NewsRepository newInstance(Context context, NewsDataSource newsDataSource) {
    return new NewsRepository(context, newsDataSource);
  }
}
