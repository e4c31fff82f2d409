/*
 * Builds ActionsSheetViewModel instances for Dagger. Each get() pulls a NotificationsRepository
 * from the held provider and passes it to the constructor. create() wraps a provider in a new
 * factory, while newInstance() builds the view model directly from a repository the caller already
 * holds.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository;

public final class ActionsSheetViewModel_Factory implements Factory<ActionsSheetViewModel> {
  /**
   * Kept as a provider rather than a resolved repository, so each get() asks it again; whether
   * that returns the same repository depends on how the repository is bound.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public ActionsSheetViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public ActionsSheetViewModel get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static ActionsSheetViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new ActionsSheetViewModel_Factory(notificationsRepositoryProvider);
  }

  public static ActionsSheetViewModel newInstance(NotificationsRepository notificationsRepository) {
    return new ActionsSheetViewModel(notificationsRepository);
  }
}
