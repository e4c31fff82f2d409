/*
 * Holds FormDetailsViewModel's class name as the string key for the map entry that BindsModule
 * binds.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details;

public final class FormDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FormDetailsViewModel keepFieldType;
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel";
}
