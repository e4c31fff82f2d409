package mobi.ixtevan.raylibrary.features.invoices.ui;

/**
 * The component implements this to inject the invoices fragment.
 */
public interface InvoicesFragment_GeneratedInjector {
  /**
   * Fills the invoices fragment's injected fields. The component supplies the implementation.
   */
  void injectInvoicesFragment(InvoicesFragment invoicesFragment);
}
