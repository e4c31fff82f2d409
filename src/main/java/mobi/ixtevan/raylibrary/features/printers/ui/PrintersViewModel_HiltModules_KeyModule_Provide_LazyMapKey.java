/*
 * Gives PrintersViewModel's fully qualified name as the KeyModule lazy map key; keepFieldType
 * keeps the class referenced.
 */
package mobi.ixtevan.raylibrary.features.printers.ui;

public final class PrintersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PrintersViewModel keepFieldType;

  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel";
}
