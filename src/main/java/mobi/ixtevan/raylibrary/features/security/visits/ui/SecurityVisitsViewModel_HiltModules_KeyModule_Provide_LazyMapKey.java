/*
 * Holds the class name used as the lazy map key for KeyModule's SecurityVisitsViewModel entry.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui;

public final class SecurityVisitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SecurityVisitsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.security.visits.ui.SecurityVisitsViewModel";
}
