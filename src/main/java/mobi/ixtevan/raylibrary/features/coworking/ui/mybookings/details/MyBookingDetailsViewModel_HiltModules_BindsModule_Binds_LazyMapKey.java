package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

/**
 * The string has to match the qualified name of MyBookingDetailsViewModel exactly, and it must
 * equal the KeyModule key string.
 */
public final class MyBookingDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static MyBookingDetailsViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel";
}
