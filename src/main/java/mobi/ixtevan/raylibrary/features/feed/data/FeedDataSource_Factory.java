/*
 * Dagger factory that builds a FeedDataSource around a FeedService taken from a provider. get
 * resolves the service and delegates to newInstance, and create and newInstance let callers obtain
 * a factory or a data source directly.
 */
package mobi.ixtevan.raylibrary.features.feed.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.feed.api.FeedService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedDataSource_Factory implements Factory<FeedDataSource> {
  private final Provider<FeedService> feedServiceProvider;

  public FeedDataSource_Factory(Provider<FeedService> feedServiceProvider) {
    this.feedServiceProvider = feedServiceProvider;
  }

  @Override
  public FeedDataSource get() {
    // The service is resolved on every call, so it is the provider, not this factory, that decides
    // whether instances share a service.
    return newInstance(feedServiceProvider.get());
  }

  public static FeedDataSource_Factory create(Provider<FeedService> feedServiceProvider) {
    return new FeedDataSource_Factory(feedServiceProvider);
  }

  public static FeedDataSource newInstance(FeedService feedService) {
    return new FeedDataSource(feedService);
  }
}
