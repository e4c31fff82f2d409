package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects LandlordPaymentsFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_LandlordPaymentsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LandlordPaymentsFragment() {
    super();
  }

  /**
   * The fragment must implement GeneratedComponentManagerHolder, or the cast below throws.
   */
  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      // Set before the call, so a nested inject during injection does nothing.
      injected = true;
      ((LandlordPaymentsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectLandlordPaymentsFragment(UnsafeCasts.<LandlordPaymentsFragment>unsafeCast(this));
    }
  }
}
