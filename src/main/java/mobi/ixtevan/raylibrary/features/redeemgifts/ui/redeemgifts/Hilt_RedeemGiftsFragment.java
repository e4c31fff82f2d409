package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects RedeemGiftsFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_RedeemGiftsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_RedeemGiftsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      // Set before the injection call, so a nested inject() is skipped.
      injected = true;
      ((RedeemGiftsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectRedeemGiftsFragment(UnsafeCasts.<RedeemGiftsFragment>unsafeCast(this));
    }
  }
}
