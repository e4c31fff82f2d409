package mobi.ixtevan.raylibrary.features.coworking.ui.home;

/**
 * The string has to match the qualified name of CoworkingViewModel exactly, and it must equal the
 * KeyModule key string.
 */
public final class CoworkingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static CoworkingViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingViewModel";
}
