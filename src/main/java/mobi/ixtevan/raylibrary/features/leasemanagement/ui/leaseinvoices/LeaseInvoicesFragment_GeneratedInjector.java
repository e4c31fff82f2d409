package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

/**
 * The component implements this to inject LeaseInvoicesFragment.
 */
public interface LeaseInvoicesFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields from the component.
   */
  void injectLeaseInvoicesFragment(LeaseInvoicesFragment leaseInvoicesFragment);
}
