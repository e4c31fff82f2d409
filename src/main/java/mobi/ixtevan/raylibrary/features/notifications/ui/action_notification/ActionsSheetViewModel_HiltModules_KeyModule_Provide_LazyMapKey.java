/*
 * Gives ActionsSheetViewModel's fully qualified name as the string key for KeyModule's lazy
 * class-keyed entry; keepFieldType keeps the type referenced.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification;

public final class ActionsSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ActionsSheetViewModel keepFieldType;

  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel";
}
