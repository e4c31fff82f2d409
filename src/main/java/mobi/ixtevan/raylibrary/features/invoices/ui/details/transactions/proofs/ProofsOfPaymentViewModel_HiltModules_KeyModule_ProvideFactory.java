/*
 * Gives Dagger the Boolean from ProofsOfPaymentViewModel_HiltModules.KeyModule.provide(). get()
 * boxes whatever the static provide() returns, and every create() call hands back the same
 * instance.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

import dagger.internal.Factory;

/**
 * Stateless factory for the key; a single instance is reused.
 */
public final class ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProofsOfPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This field is initialized when the nested class is first touched by create(), and the JVM
     * runs that initialization only once, so no instance exists before that call.
     */
    static final ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
