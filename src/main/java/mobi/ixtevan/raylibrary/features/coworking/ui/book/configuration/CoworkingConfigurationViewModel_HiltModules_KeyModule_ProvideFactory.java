/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, using one shared instance because the
 * factory holds no state.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration;

import dagger.internal.Factory;

public final class CoworkingConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static CoworkingConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoworkingConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class once, on the first create call, so the instance is
     * built lazily and only once.
     */
    static final CoworkingConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoworkingConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
