/*
 * Supplies the Boolean for KeyModule's map entry through one shared factory: create() returns the
 * single instance held in InstanceHolder, and get() boxes the true from KeyModule.provide().
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

import dagger.internal.Factory;

public final class MySubmissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MySubmissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MySubmissionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the instance until create() first runs, and class initialisation
   * happens once, so every caller shares one object.
   */
  private static final class InstanceHolder {
    static final MySubmissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySubmissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
