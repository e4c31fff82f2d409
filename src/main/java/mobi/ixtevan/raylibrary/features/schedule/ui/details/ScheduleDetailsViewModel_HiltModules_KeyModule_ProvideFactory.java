/*
 * Wraps KeyModule.provide() as a Factory<Boolean>: get() and the static provide() both delegate to
 * it, and create() returns one shared instance.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details;

import dagger.internal.Factory;

public final class ScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduleDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so INSTANCE is built the first time create()
   * runs.
   */
  private static final class InstanceHolder {
    static final ScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
