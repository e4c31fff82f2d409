/*
 * Supplies KeyModule's map value. get and provide both delegate to KeyModule.provide, which always
 * returns true. create returns one shared factory that the holder class builds the first time it
 * is used.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details;

import dagger.internal.Factory;

public final class FormDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is initialised only when create first reads it, which gives one
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    static final FormDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
