/*
 * Injects BlockedUsersActivity once a context is available. The constructor registers a listener
 * that calls inject, and the injected flag keeps any later call from injecting twice.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;

public abstract class Hilt_BlockedUsersActivity extends RayBaseActivity {
  private boolean injected = false;

  Hilt_BlockedUsersActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener is in place before the activity is created and
    // its context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BlockedUsersActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBlockedUsersActivity(UnsafeCasts.<BlockedUsersActivity>unsafeCast(this));
    }
  }
}
