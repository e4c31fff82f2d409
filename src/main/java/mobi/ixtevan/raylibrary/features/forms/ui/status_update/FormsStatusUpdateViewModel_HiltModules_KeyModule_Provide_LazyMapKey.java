/*
 * Pairs the KeyModule.provide map entry with the view model's fully qualified class name, kept as
 * a string.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.status_update;

public final class FormsStatusUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FormsStatusUpdateViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.forms.ui.status_update.FormsStatusUpdateViewModel";
}
