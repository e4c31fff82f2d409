/*
 * Injects PostFeedActivity's dependencies as soon as the activity gets its context. The
 * constructor registers a listener that calls inject. inject takes the component from the activity
 * itself, casts it to PostFeedActivity_GeneratedInjector and passes the activity to
 * injectPostFeedActivity.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;

abstract class Hilt_PostFeedActivity extends RayBaseActivity {
  /**
   * Set before the injector runs, so any later call to inject does nothing and members are
   * injected only once.
   */
  private boolean injected = false;

  Hilt_PostFeedActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for a context because the constructor runs before the activity is attached
    // to one.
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
      ((PostFeedActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPostFeedActivity(UnsafeCasts.<PostFeedActivity>unsafeCast(this));
    }
  }
}
