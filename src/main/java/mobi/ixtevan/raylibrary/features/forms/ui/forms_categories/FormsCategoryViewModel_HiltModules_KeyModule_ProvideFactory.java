/*
 * Supplies the Boolean for KeyModule's map entry through one shared factory: create() returns the
 * single instance held in InstanceHolder, and get() boxes the true that KeyModule.provide()
 * returns.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

import dagger.internal.Factory;

public final class FormsCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormsCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormsCategoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the instance until create() first touches it, and class
   * initialisation runs only once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    static final FormsCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormsCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
