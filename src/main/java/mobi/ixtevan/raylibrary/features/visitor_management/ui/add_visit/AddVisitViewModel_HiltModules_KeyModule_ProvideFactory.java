/*
 * Supplies the boolean that KeyModule contributes for AddVisitViewModel. create always returns one
 * shared instance, and get and provide forward to KeyModule.provide, so the result is always true.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddVisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddVisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddVisitViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises this holder once, on the first call to create, so the shared instance is
  // built lazily and in a thread-safe way.
  private static final class InstanceHolder {
    static final AddVisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
