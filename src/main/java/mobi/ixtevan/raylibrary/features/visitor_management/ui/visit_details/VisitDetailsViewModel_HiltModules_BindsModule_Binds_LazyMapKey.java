/*
 * Holds VisitDetailsViewModel's fully qualified name as a string, matching the class key that
 * BindsModule's binds method uses.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details;

public final class VisitDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VisitDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsViewModel";
}
