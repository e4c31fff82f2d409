/*
 * Factory for KeyModule's constant true entry for DeliveryViewModel. create always returns one
 * shared instance, which the holder class builds lazily the first time it is used. get boxes the
 * result of provide.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the module's static method, so the value stays defined in one place.
  public static boolean provide() {
    return DeliveryViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM runs class initialization once and in a thread-safe way, so the singleton needs no
  // locking.
  private static final class InstanceHolder {
    static final DeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
