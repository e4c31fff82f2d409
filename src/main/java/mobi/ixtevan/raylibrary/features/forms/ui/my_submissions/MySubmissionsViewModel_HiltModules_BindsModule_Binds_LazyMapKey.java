/*
 * Pairs the BindsModule.binds map entry with the view model's fully qualified class name, kept as
 * a string.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

public final class MySubmissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MySubmissionsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsViewModel";
}
