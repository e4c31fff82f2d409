/*
 * Supplies the boolean that KeyModule contributes for VisitManagementViewModel. create always
 * returns one shared instance, and get and provide both delegate to KeyModule.provide, so every
 * call yields true.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitManagementViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised by the JVM only once and in a thread-safe way, on the first
  // call to create, so the single instance is built lazily.
  private static final class InstanceHolder {
    static final VisitManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
