package mobi.ixtevan.raylibrary.features.invoices.ui.details.details;

/**
 * The component implements this to inject InvoiceDetailsPagerFragment.
 */
public interface InvoiceDetailsPagerFragment_GeneratedInjector {
  /**
   * Fills the details tab's injected fields. The component supplies the implementation.
   */
  void injectInvoiceDetailsPagerFragment(InvoiceDetailsPagerFragment invoiceDetailsPagerFragment);
}
