/*
 * Builds NewsDetailsViewModel instances for Dagger. get() takes a NewsRepository from the held
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.news.data.NewsRepository;

public final class NewsDetailsViewModel_Factory implements Factory<NewsDetailsViewModel> {
  private final Provider<NewsRepository> newsDetailsRepositoryProvider;

  public NewsDetailsViewModel_Factory(Provider<NewsRepository> newsDetailsRepositoryProvider) {
    this.newsDetailsRepositoryProvider = newsDetailsRepositoryProvider;
  }

  @Override
  public NewsDetailsViewModel get() {
    // Each call asks the provider again and builds a new view model. Whether the repository is
    // shared between calls is up to the provider.
    return newInstance(newsDetailsRepositoryProvider.get());
  }

  public static NewsDetailsViewModel_Factory create(
      Provider<NewsRepository> newsDetailsRepositoryProvider) {
    return new NewsDetailsViewModel_Factory(newsDetailsRepositoryProvider);
  }

  public static NewsDetailsViewModel newInstance(NewsRepository newsDetailsRepository) {
    return new NewsDetailsViewModel(newsDetailsRepository);
  }
}
