/*
 * Supplies the Boolean from BillingAddressViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

import dagger.internal.Factory;

/**
 * Stateless factory for the key; a single instance is reused.
 */
public final class BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the value from provide on each call; nothing is cached.
    return Boolean.valueOf(provide());
  }

  public static BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads only on first use, giving one lazily created instance without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillingAddressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
