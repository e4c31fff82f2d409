package mobi.ixtevan.raylibrary.features.billing_address.ui.add;

/**
 * The component implements this to inject AddEditBillingAddressFragment.
 */
public interface AddEditBillingAddressFragment_GeneratedInjector {
  /**
   * The component fills the given fragment's injected fields.
   */
  void injectAddEditBillingAddressFragment(AddEditBillingAddressFragment addEditBillingAddressFragment);
}
