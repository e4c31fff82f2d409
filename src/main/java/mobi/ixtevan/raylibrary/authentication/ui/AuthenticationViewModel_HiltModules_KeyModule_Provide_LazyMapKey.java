package mobi.ixtevan.raylibrary.authentication.ui;

public final class AuthenticationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same role as the binds-side key; both names must stay the same string.
   */
  static AuthenticationViewModel keepFieldType;

  // Name of the class used as the lazy map key.
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel";
}
