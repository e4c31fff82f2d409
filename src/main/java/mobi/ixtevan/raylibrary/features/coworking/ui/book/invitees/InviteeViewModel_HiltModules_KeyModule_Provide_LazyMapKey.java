package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees;

/**
 * This holds the same InviteeViewModel key string as the Binds key class, and the two must stay
 * identical for the map entries to line up.
 */
public final class InviteeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static InviteeViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel";
}
