package mobi.ixtevan.raylibrary.features.notifications.ui;

/**
 * Entry point the component uses to inject a NotificationsFragment.
 */
public interface NotificationsFragment_GeneratedInjector {
  /**
   * The component implements this; Hilt_NotificationsFragment casts the component to it to inject.
   */
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
