/*
 * Dagger factory that builds a FeedRepository from an Android Context and a FeedDataSource, each
 * taken from its own provider. get resolves both providers and passes them to newInstance in
 * constructor order. create only stores the providers and resolves nothing.
 */
package mobi.ixtevan.raylibrary.features.feed.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedRepository_Factory implements Factory<FeedRepository> {
  // The providers are kept unresolved until get, so building this factory triggers no
  // construction.
  private final Provider<Context> contextProvider;

  private final Provider<FeedDataSource> feedDataSourceProvider;

  public FeedRepository_Factory(Provider<Context> contextProvider,
      Provider<FeedDataSource> feedDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.feedDataSourceProvider = feedDataSourceProvider;
  }

  @Override
  public FeedRepository get() {
    // The context is fetched before the data source. Nothing is cached here, so every call yields
    // a new repository, and resolving the data source may in turn build a new FeedDataSource
    // through its own factory.
    return newInstance(contextProvider.get(), feedDataSourceProvider.get());
  }

  public static FeedRepository_Factory create(Provider<Context> contextProvider,
      Provider<FeedDataSource> feedDataSourceProvider) {
    return new FeedRepository_Factory(contextProvider, feedDataSourceProvider);
  }

  // Usable directly when both dependencies are already available, without going through the graph.
  public static FeedRepository newInstance(final Context context,
      final FeedDataSource feedDataSource) {
    return new FeedRepository(context, feedDataSource);
  }
}
