package mobi.ixtevan.raylibrary.features.all_requests;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseFragment;

/**
 * Base class that injects the fragment through its component when the base fragment asks for it.
 */
public abstract class Hilt_AllRequestsFragment extends RayBaseFragment {
  private boolean injected = false;

  Hilt_AllRequestsFragment() {
    super();
  }

  /**
   * Called by the base fragment. The casts assume this instance is an AllRequestsFragment whose
   * component implements its generated injector.
   */
  @Override
  protected void inject() {
    // The flag makes injection run once even if inject is called again.
    if (!injected) {
      injected = true;
      ((AllRequestsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAllRequestsFragment(((AllRequestsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
