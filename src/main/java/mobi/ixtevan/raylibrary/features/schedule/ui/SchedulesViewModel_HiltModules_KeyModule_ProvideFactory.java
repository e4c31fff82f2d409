/*
 * Dagger factory for the KeyModule flag. get() boxes the result of provide(), and create() returns
 * one lazily built shared instance.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui;

import dagger.internal.Factory;

public final class SchedulesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SchedulesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder is initialised on first use, giving a single instance without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SchedulesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SchedulesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchedulesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
