/*
 * Injects CommentsActivity through its component when the activity first gets a context. The
 * listener is registered in the constructor, and inject runs its body only on its first call.
 */
package mobi.ixtevan.raylibrary.features.comments.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;

public abstract class Hilt_CommentsActivity extends RayBaseActivity {
  private boolean injected = false;

  Hilt_CommentsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Must be added before the activity is created, or the context-available event would be missed
    // and nothing would be injected.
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
      ((CommentsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCommentsActivity(UnsafeCasts.<CommentsActivity>unsafeCast(this));
    }
  }
}
