/*
 * Holds, as a string, the class key name that KeyModule's lazy class-keyed entry uses for
 * SecurityValetViewModel.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui;

public final class SecurityValetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.security.valet.ui.SecurityValetViewModel";

  static SecurityValetViewModel keepFieldType;
}
