/*
 * Gives the fully qualified name of ActionsSheetViewModel as the string key for BindsModule's lazy
 * class-keyed map entry; keepFieldType keeps the type referenced.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification;

public final class ActionsSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ActionsSheetViewModel keepFieldType;

  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsSheetViewModel";
}
