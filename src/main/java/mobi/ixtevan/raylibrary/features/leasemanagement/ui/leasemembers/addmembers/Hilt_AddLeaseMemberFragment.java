package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects AddLeaseMemberFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_AddLeaseMemberFragment extends BaseFragment {
  /**
   * Set before the injector runs, so any later inject() call does nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The cast in inject() relies on
   * this being an AddLeaseMemberFragment.
   */
  Hilt_AddLeaseMemberFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((AddLeaseMemberFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectAddLeaseMemberFragment(UnsafeCasts.<AddLeaseMemberFragment>unsafeCast(this));
    }
  }
}
