/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean> contract, so get() yields a boxed true.
 * create() returns one stateless shared instance from a nested holder.
 */
package mobi.ixtevan.raylibrary.features.printers.ui;

import dagger.internal.Factory;

public final class PrintersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrintersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrintersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call, so the shared instance is built once.
   */
  private static final class InstanceHolder {
    static final PrintersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrintersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
