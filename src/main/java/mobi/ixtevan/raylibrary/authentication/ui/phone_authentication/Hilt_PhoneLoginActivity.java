/*
 * Base class that injects PhoneLoginActivity's dependencies once a context becomes available. The
 * constructor registers a listener that calls inject(). inject() gets the generated component
 * through the activity itself and passes the activity to the PhoneLoginActivity_GeneratedInjector
 * found there. The injected flag turns every later call into a no-op.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;

/** Generated Hilt injection for {@link PhoneLoginActivity}. */
public abstract class Hilt_PhoneLoginActivity extends RayBaseActivity {
  private boolean injected = false;

  /**
   * The package-private constructor limits subclasses to this package.
   */
  Hilt_PhoneLoginActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        }
    );
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during injection returns at
      // once instead of injecting twice.
      injected = true;
      ((PhoneLoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPhoneLoginActivity(UnsafeCasts.<PhoneLoginActivity>unsafeCast(this));
    }
  }
}
