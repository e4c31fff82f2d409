/*
 * Gives Dagger the Boolean from InvoiceDetailsViewModel_HiltModules.KeyModule.provide(). get()
 * boxes the static provide() result, and create() returns one shared instance instead of building
 * a new one.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

import dagger.internal.Factory;

/**
 * Stateless factory for the key; a single instance is reused.
 */
public final class InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The instance is built when this holder class is first loaded, which happens on the first
     * create() call, and JVM class initialization builds it only once.
     */
    static final InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
