/*
 * Records AddVisitViewModel's fully qualified name as the string key for BindsModule's map entry.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit;

public final class AddVisitViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddVisitViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitViewModel";
}
