/*
 * Holds AddVisitorViewModel's fully qualified name as a string, matching the class key that
 * KeyModule's provide method uses.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor;

public final class AddVisitorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddVisitorViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorViewModel";
}
