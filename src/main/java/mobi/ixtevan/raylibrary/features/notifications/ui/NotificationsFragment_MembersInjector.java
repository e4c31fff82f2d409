/*
 * Fills NotificationsFragment's presenter field. Each injectMembers call takes a value from the
 * provider and passes it to the static injectPresenter, which writes the field directly. Whether
 * each call gets a new presenter depends on the provider passed in.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets NotificationsFragment's presenter field from a provider; the field must be visible in this package.
 */
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsContract.Presenter> presenterProvider;

  public NotificationsFragment_MembersInjector(Provider<NotificationsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsContract.Presenter> presenterProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationsFragment instance, NotificationsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
