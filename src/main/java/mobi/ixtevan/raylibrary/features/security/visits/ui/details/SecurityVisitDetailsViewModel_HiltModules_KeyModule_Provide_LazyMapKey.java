/*
 * Holds the fully qualified class name used as the lazy map key for KeyModule's
 * SecurityVisitDetailsViewModel entry.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details;

public final class SecurityVisitDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SecurityVisitDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsViewModel";
}
