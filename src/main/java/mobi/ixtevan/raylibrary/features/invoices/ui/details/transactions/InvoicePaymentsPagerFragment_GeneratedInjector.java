package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions;

/**
 * The component implements this to inject InvoicePaymentsPagerFragment.
 */
public interface InvoicePaymentsPagerFragment_GeneratedInjector {
  /**
   * Fills the payments tab's injected fields. The component supplies the implementation.
   */
  void injectInvoicePaymentsPagerFragment(InvoicePaymentsPagerFragment invoicePaymentsPagerFragment);
}
