/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean; create returns one shared instance,
 * and get boxes the primitive result of provide.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers;

import dagger.internal.Factory;

public final class LockerAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LockerAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LockerAccessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class on first use, so the single instance is created lazily
     * and exactly once.
     */
    static final LockerAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockerAccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
