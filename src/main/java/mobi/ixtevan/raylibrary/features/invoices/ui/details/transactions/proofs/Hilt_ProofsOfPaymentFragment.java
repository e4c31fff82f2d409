package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.features.invoices.ui.BaseToolbarFragment;

/**
 * Injects ProofsOfPaymentFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_ProofsOfPaymentFragment extends BaseToolbarFragment {
  /**
   * Per instance, so every new fragment instance is injected once.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package, such as ProofsOfPaymentFragment, can extend
   * it.
   */
  Hilt_ProofsOfPaymentFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((ProofsOfPaymentFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectProofsOfPaymentFragment(UnsafeCasts.<ProofsOfPaymentFragment>unsafeCast(this));
    }
  }
}
