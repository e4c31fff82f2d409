/*
 * Supplies the boolean flag from KeyModule as a Dagger factory of Boolean. get() forwards to the
 * static provide(), which delegates to the module.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui;

import dagger.internal.Factory;

public final class ListItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised by the JVM on first access, so one shared stateless instance
    // is created lazily and safely across threads.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the primitive from KeyModule.provide(). get() boxes it to Boolean.
   */
  public static boolean provide() {
    return ListItemsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ListItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
