package mobi.ixtevan.raylibrary.features.invoices.ui.details;

/**
 * The component implements this to inject RejectInvoiceFragment.
 */
public interface RejectInvoiceFragment_GeneratedInjector {
  /**
   * Fills the reject fragment's injected fields. The component supplies the implementation.
   */
  void injectRejectInvoiceFragment(RejectInvoiceFragment rejectInvoiceFragment);
}
