package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

/**
 * The component implements this to inject PaymentDetailsFragment.
 */
public interface PaymentDetailsFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields from the component.
   */
  void injectPaymentDetailsFragment(PaymentDetailsFragment paymentDetailsFragment);
}
