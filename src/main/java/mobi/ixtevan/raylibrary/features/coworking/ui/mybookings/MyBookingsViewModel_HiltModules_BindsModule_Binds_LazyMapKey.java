package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

/**
 * The string has to match the qualified name of MyBookingsViewModel exactly, so any rename or move
 * must change it as well.
 */
public final class MyBookingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static MyBookingsViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsViewModel";
}
