package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects PaymentDetailsFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_PaymentDetailsFragment extends BaseFragment {
  /**
   * Set before the injector runs, so any later inject() call does nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The cast in inject() relies on
   * this being a PaymentDetailsFragment.
   */
  Hilt_PaymentDetailsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((PaymentDetailsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectPaymentDetailsFragment(UnsafeCasts.<PaymentDetailsFragment>unsafeCast(this));
    }
  }
}
