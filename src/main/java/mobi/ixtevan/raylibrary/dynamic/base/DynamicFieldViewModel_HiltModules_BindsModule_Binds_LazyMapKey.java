/*
 * Holds the map key for the BindsModule entry: the view model's fully qualified class name, plus a
 * static field typed as that class.
 */
package mobi.ixtevan.raylibrary.dynamic.base;

public final class DynamicFieldViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DynamicFieldViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel";
}
