package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan;

public final class FloorPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name of the lazy map key class.
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanViewModel";

  // References the key type so that it is kept.
  static FloorPlanViewModel keepFieldType;
}
