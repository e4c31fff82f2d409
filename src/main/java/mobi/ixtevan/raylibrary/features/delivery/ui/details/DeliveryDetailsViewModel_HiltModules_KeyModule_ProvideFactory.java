/*
 * Factory for KeyModule's constant true entry for DeliveryDetailsViewModel. create always returns
 * one shared instance, which the nested holder class builds lazily on first access. get boxes the
 * value from provide.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui.details;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the module so the constant is defined in only one place.
  public static boolean provide() {
    return DeliveryDetailsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized only when create first touches it, and the JVM makes that
  // one-time initialization thread-safe.
  private static final class InstanceHolder {
    static final DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
