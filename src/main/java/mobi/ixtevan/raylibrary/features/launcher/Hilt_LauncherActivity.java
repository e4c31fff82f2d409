/*
 * Hooks member injection into the activity's context-available callback. The constructor registers
 * a listener, and the listener calls inject. Inject casts the activity to its component holder,
 * takes LauncherActivity_GeneratedInjector from it, and passes the activity in.
 */
package mobi.ixtevan.raylibrary.features.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;

/**
 * Injects LauncherActivity once its context becomes available.
 */
public abstract class Hilt_LauncherActivity extends RayBaseActivity {
  /**
   * Set on the first inject call, so any later call does nothing.
   */
  private boolean injected = false;

  Hilt_LauncherActivity() {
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

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a call back into inject during injection
      // returns at once.
      injected = true;
      ((LauncherActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectLauncherActivity(UnsafeCasts.<LauncherActivity>unsafeCast(this));
    }
  }
}
