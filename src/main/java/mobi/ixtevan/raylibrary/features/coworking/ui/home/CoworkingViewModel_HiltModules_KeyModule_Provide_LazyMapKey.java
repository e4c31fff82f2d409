package mobi.ixtevan.raylibrary.features.coworking.ui.home;

/**
 * This must carry the same CoworkingViewModel name as the Binds key class.
 */
public final class CoworkingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static CoworkingViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel";
}
