/*
 * Dagger factory for KeyModule's map entry. Both get and provide return KeyModule.provide(), which
 * is true, and create hands out one shared instance.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui;

import dagger.internal.Factory;

public final class SecurityVisitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecurityVisitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecurityVisitsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on first use of create, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final SecurityVisitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityVisitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
