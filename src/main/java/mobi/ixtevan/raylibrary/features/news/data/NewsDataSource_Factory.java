/*
 * Builds NewsDataSource instances for Dagger around a NewsService. get pulls a service from the
 * stored provider and passes it to newInstance, so each call constructs a new data source. The
 * static create and newInstance methods let callers wire the factory, or build a data source
 * directly.
 */
package mobi.ixtevan.raylibrary.features.news.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.news.api.NewsService;

public final class NewsDataSource_Factory implements Factory<NewsDataSource> {
  private final Provider<NewsService> serviceProvider;

  public NewsDataSource_Factory(Provider<NewsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewsDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static NewsDataSource_Factory create(Provider<NewsService> serviceProvider) {
    return new NewsDataSource_Factory(serviceProvider);
  }

  public static NewsDataSource newInstance(NewsService service) {
    return new NewsDataSource(service);
  }
}
