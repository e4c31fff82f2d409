/*
 * Holds the class name used as the lazy map key for BindsModule's SecurityVisitsViewModel binding.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui;

public final class SecurityVisitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SecurityVisitsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.security.visits.ui.SecurityVisitsViewModel";
}
