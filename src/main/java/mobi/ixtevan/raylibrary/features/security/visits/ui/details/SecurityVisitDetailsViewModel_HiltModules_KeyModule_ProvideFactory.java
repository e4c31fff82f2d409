/*
 * Dagger factory for KeyModule's SecurityVisitDetailsViewModel entry. Both get and provide return
 * KeyModule.provide(), which is true, and create always returns the same shared instance.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details;

import dagger.internal.Factory;

public final class SecurityVisitDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecurityVisitDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecurityVisitDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built once, when create first touches this class, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final SecurityVisitDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityVisitDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
