/*
 * Exposes KeyModule.provide as a Factory of Boolean: create returns one shared instance, and get
 * and provide both forward to KeyModule.provide, so each call yields true.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home;

import dagger.internal.Factory;

public final class CoworkingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoworkingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoworkingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so INSTANCE is built only when create first reads it.
   */
  private static final class InstanceHolder {
    static final CoworkingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoworkingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
