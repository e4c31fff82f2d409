package mobi.ixtevan.raylibrary.features.invoices.ui.details;

/**
 * The component implements this to inject the invoice details fragment.
 */
public interface InvoiceDetailsFragment_GeneratedInjector {
  /**
   * Fills the details fragment's injected fields. The component supplies the implementation.
   */
  void injectInvoiceDetailsFragment(InvoiceDetailsFragment invoiceDetailsFragment);
}
