/*
 * Holds AddVisitorViewModel's fully qualified name as a string, matching the class key that
 * BindsModule's binds method uses.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor;

public final class AddVisitorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddVisitorViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorViewModel";
}
