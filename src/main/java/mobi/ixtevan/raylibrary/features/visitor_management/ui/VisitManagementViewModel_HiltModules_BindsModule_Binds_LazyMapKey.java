/*
 * Records VisitManagementViewModel's fully qualified name as the string key for BindsModule's map
 * entry.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui;

public final class VisitManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VisitManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementViewModel";
}
