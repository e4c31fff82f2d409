/*
 * Supplies the boolean from InvoicesViewModel_HiltModules.KeyModule.provide, boxed for the Factory
 * interface. create hands out one shared instance, which is built when InstanceHolder is first
 * loaded.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui;

import dagger.internal.Factory;

/**
 * Stateless factory for the key; a single instance is reused.
 */
public final class InvoicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static InvoicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoicesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InvoicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
