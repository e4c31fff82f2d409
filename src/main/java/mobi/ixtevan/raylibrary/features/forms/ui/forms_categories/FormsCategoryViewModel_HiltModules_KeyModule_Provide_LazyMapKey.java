/*
 * Pairs the KeyModule.provide map entry with the view model's fully qualified class name, kept as
 * a string.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

public final class FormsCategoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FormsCategoryViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.FormsCategoryViewModel";
}
