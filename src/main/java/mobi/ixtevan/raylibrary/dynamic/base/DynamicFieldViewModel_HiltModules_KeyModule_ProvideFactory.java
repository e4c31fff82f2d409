/*
 * Supplies the constant true value of KeyModule's map entry through a single shared factory.
 */
package mobi.ixtevan.raylibrary.dynamic.base;

import dagger.internal.Factory;

public final class DynamicFieldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DynamicFieldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DynamicFieldViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on first use of create(), and the JVM runs that
   * initialization once, so every caller gets the same stateless INSTANCE.
   */
  private static final class InstanceHolder {
    static final DynamicFieldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DynamicFieldViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
