/*
 * Builds StarRatingViewModel instances for Dagger. Each get() fetches a NotificationsRepository
 * from the stored provider and passes it to the constructor. create() wraps a provider in a new
 * factory, and newInstance() builds the view model from a repository already in hand.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository;

public final class StarRatingViewModel_Factory implements Factory<StarRatingViewModel> {
  /**
   * Resolved again on every get() call, so each new view model receives whatever the provider
   * returns at that moment.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public StarRatingViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public StarRatingViewModel get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static StarRatingViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new StarRatingViewModel_Factory(notificationsRepositoryProvider);
  }

  public static StarRatingViewModel newInstance(
      NotificationsRepository notificationsRepository) {
    return new StarRatingViewModel(notificationsRepository);
  }
}
