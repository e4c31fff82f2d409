/*
 * Holds the fully qualified name of MyUnitsViewModel, which is the string form of the lazy class
 * key for the KeyModule entry.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

public final class MyUnitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.myunits.ui.MyUnitsViewModel";

  static MyUnitsViewModel keepFieldType;
}
