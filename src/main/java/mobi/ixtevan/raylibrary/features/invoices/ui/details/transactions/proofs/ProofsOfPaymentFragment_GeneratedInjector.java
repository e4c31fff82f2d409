package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

/**
 * The component implements this to inject ProofsOfPaymentFragment.
 */
public interface ProofsOfPaymentFragment_GeneratedInjector {
  /**
   * Fills the proofs tab's injected fields. The component supplies the implementation.
   */
  void injectProofsOfPaymentFragment(ProofsOfPaymentFragment proofsOfPaymentFragment);
}
