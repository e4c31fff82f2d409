package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment;

/**
 * Hilt entry point through which the component injects the fields of SelectPaymentFragment.
 */
public interface SelectPaymentFragment_GeneratedInjector {
  /**
   * The fragment's component implements this interface, so casting the component to it gives
   * access to injection.
   */
  void injectSelectPaymentFragment(SelectPaymentFragment selectPaymentFragment);
}
