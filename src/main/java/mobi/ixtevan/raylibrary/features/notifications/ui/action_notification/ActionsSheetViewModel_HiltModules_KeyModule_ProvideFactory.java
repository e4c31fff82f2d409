/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, so get() yields a boxed true. The
 * factory holds no state, so create() returns one shared instance from a nested holder class
 * instead of allocating a new one.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification;

import dagger.internal.Factory;

public final class ActionsSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActionsSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActionsSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized only when create() first reads INSTANCE, which gives a single
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    static final ActionsSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActionsSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
