package mobi.ixtevan.raylibrary.authentication.ui;

public final class AuthenticationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A field of the key type keeps that class referenced, so the lazy key name still matches it.
   */
  static AuthenticationViewModel keepFieldType;

  // Name of the class used as the lazy map key.
  public static String lazyClassKeyName = "mobi.ixtevan.raylibrary.authentication.ui.AuthenticationViewModel";
}
