package mobi.ixtevan.raylibrary.features.billing_address.ui.add;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.features.invoices.ui.BaseToolbarFragment;

/**
 * Injects AddBillingAddressFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_AddBillingAddressFragment extends BaseToolbarFragment {
  private boolean injected = false;

  Hilt_AddBillingAddressFragment() {
    super();
  }

  /**
   * Overrides the base hook. The casts assume this instance is an AddBillingAddressFragment whose
   * component implements the injector cast to here.
   */
  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((AddBillingAddressFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectAddBillingAddressFragment(UnsafeCasts.<AddBillingAddressFragment>unsafeCast(this));
    }
  }
}
