/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's
 * SecurityVisitDetailsViewModel binding.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details;

public final class SecurityVisitDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SecurityVisitDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsViewModel";
}
