/*
 * Supplies the boolean that KeyModule contributes for AddVehicleViewModel. create always returns
 * one shared instance, and get and provide forward to KeyModule.provide, so every call yields
 * true.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddVehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddVehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddVehicleViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises this holder once, on the first call to create, so the single instance is
  // built lazily and in a thread-safe way.
  private static final class InstanceHolder {
    static final AddVehicleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVehicleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
