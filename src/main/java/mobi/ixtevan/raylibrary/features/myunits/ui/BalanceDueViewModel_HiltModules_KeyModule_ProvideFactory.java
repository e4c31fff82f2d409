/*
 * Serves the constant true from KeyModule as a Factory<Boolean>: get boxes the value that provide
 * forwards from KeyModule.provide.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

import dagger.internal.Factory;

public final class BalanceDueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BalanceDueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BalanceDueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so the JVM builds this single instance once, the first time create
   * touches the holder class.
   */
  private static final class InstanceHolder {
    static final BalanceDueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BalanceDueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
