package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

/**
 * This must carry the same MyBookingDetailsViewModel name as the Binds key class.
 */
public final class MyBookingDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static MyBookingDetailsViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsViewModel";
}
