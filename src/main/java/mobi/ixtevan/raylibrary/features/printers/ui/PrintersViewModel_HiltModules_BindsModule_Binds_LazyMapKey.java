/*
 * Gives PrintersViewModel's fully qualified name as the BindsModule lazy map key; keepFieldType
 * keeps the type referenced.
 */
package mobi.ixtevan.raylibrary.features.printers.ui;

public final class PrintersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PrintersViewModel keepFieldType;

  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.printers.ui.PrintersViewModel";
}
