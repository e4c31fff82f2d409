/*
 * Holds SubmitFormViewModel's class name as the string key for BindsModule's map entry.
 */
package mobi.ixtevan.raylibrary.features.forms.ui;

public final class SubmitFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubmitFormViewModel keepFieldType;
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormViewModel";
}
