/*
 * Gives the KeyModule map entry a string form of the NotificationsViewModel class key, and keeps a
 * reference to that type.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui;

public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsViewModel";
}
