/*
 * Wraps KeyModule.provide as a stateless Dagger Factory of Boolean, and create always returns the
 * same lazily held instance.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan;

import dagger.internal.Factory;

public final class FloorPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from provide to fit the generic Factory interface.
    return Boolean.valueOf(provide());
  }

  public static FloorPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FloorPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FloorPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FloorPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
