package mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Base class that injects the fragment through its component when the base fragment asks for it.
 */
public abstract class Hilt_PhoneAuthenticationFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PhoneAuthenticationFragment() {
    super();
  }

  /**
   * Called by the base fragment. The casts assume this instance is a PhoneAuthenticationFragment
   * whose component implements its generated injector.
   */
  @Override
  protected void inject() {
    // The flag makes injection run once even if inject is called again.
    if (!injected) {
      injected = true;
      ((PhoneAuthenticationFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPhoneAuthenticationFragment(((PhoneAuthenticationFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
