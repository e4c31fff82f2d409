/*
 * Declares the injection method that fills an AddBillingAddressFragment's injected members.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui.add;

public interface AddBillingAddressFragment_GeneratedInjector {
  void injectAddBillingAddressFragment(AddBillingAddressFragment addBillingAddressFragment);
}
