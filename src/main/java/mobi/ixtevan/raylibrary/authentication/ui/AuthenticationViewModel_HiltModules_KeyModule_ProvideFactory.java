/*
 * Dagger factory for the boolean that KeyModule binds. get() and the static provide() both
 * delegate to KeyModule.provide(), which returns true. The factory has no state, so create()
 * always returns one shared instance.
 */
package mobi.ixtevan.raylibrary.authentication.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthenticationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised only when INSTANCE is first read, and the JVM's class
  // initialisation makes that one-time creation thread-safe.
  private static final class InstanceHolder {
    static final AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
