/*
 * Builds NewsViewPagerViewModel instances for Dagger. get() takes a NewsRepository from the held
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package mobi.ixtevan.raylibrary.features.news.ui.pager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.news.data.NewsRepository;

public final class NewsViewPagerViewModel_Factory implements Factory<NewsViewPagerViewModel> {
  private final Provider<NewsRepository> newsViewPagerRepositoryProvider;

  public NewsViewPagerViewModel_Factory(
      Provider<NewsRepository> newsViewPagerRepositoryProvider) {
    this.newsViewPagerRepositoryProvider = newsViewPagerRepositoryProvider;
  }

  @Override
  public NewsViewPagerViewModel get() {
    // The repository is looked up only when get() runs, not when the factory is created. Each call
    // returns a new view model, whatever the provider returns.
    return newInstance(newsViewPagerRepositoryProvider.get());
  }

  public static NewsViewPagerViewModel_Factory create(
      Provider<NewsRepository> newsViewPagerRepositoryProvider) {
    return new NewsViewPagerViewModel_Factory(newsViewPagerRepositoryProvider);
  }

  public static NewsViewPagerViewModel newInstance(NewsRepository newsViewPagerRepository) {
    return new NewsViewPagerViewModel(newsViewPagerRepository);
  }
}
