package mobi.ixtevan.raylibrary.features.billing_address.ui;

/**
 * The component implements this to inject BillingAddressFragment.
 */
public interface BillingAddressFragment_GeneratedInjector {
  /**
   * Called from inject in Hilt_BillingAddressFragment, once per fragment instance.
   */
  void injectBillingAddressFragment(BillingAddressFragment billingAddressFragment);
}
