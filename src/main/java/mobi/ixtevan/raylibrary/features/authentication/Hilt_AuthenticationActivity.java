/*
 * Base activity for AuthenticationActivity that runs Hilt field injection once a context becomes
 * available. It does this through a listener registered in its constructor.
 */
package mobi.ixtevan.raylibrary.features.authentication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;

public abstract class Hilt_AuthenticationActivity extends RayBaseActivity {
  /**
   * The flag makes injection happen at most once per instance, even if both the listener and
   * another caller invoke inject().
   */
  private boolean injected = false;

  Hilt_AuthenticationActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Both casts assume the concrete object is an AuthenticationActivity that also holds a Hilt
   * component. Any other subclass would fail with a ClassCastException.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AuthenticationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAuthenticationActivity(((AuthenticationActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
