package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects LeaseFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_LeaseFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LeaseFragment() {
    super();
  }

  /**
   * The fragment must implement GeneratedComponentManagerHolder, or the cast below throws.
   */
  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      // Set before the call, so a nested inject during injection does nothing.
      injected = true;
      ((LeaseFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectLeaseFragment(UnsafeCasts.<LeaseFragment>unsafeCast(this));
    }
  }
}
