package mobi.ixtevan.raylibrary.authentication.ui.referral;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Base class that injects the fragment through its component when the base fragment asks for it.
 */
public abstract class Hilt_ReferralFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ReferralFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag makes injection run once even if inject is called again.
    if (!injected) {
      // Set before the call, so an inject call made again does nothing.
      injected = true;
      ((ReferralFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReferralFragment(((ReferralFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
