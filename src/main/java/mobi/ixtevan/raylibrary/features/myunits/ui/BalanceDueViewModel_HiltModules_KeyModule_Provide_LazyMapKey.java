/*
 * Holds the fully qualified name of BalanceDueViewModel, which is the string form of the lazy
 * class key for the KeyModule entry.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

public final class BalanceDueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.myunits.ui.BalanceDueViewModel";

  static BalanceDueViewModel keepFieldType;
}
