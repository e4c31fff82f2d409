package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects RedeemedGiftsFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_RedeemedGiftsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_RedeemedGiftsFragment() {
    super();
  }

  /**
   * The instance must implement GeneratedComponentManagerHolder at runtime, or the cast in
   * inject() fails.
   */
  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      // Set before injecting, so a call made while injection runs is skipped.
      injected = true;
      ((RedeemedGiftsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectRedeemedGiftsFragment(UnsafeCasts.<RedeemedGiftsFragment>unsafeCast(this));
    }
  }
}
