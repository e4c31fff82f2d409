package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees;

/**
 * The key string has to match the fully qualified name of InviteeViewModel exactly, so renaming or
 * moving that class means updating this string too.
 */
public final class InviteeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class.
  static InviteeViewModel keepFieldType;

  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName =
      "mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.InviteeViewModel";
}
