/*
 * Records AddVehicleViewModel's fully qualified name as the string key for BindsModule's map
 * entry.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle;

public final class AddVehicleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddVehicleViewModel keepFieldType;

  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleViewModel";
}
