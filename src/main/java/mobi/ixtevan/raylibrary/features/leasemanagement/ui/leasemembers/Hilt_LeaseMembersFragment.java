package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects LeaseMembersFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_LeaseMembersFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LeaseMembersFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((LeaseMembersFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectLeaseMembersFragment(UnsafeCasts.<LeaseMembersFragment>unsafeCast(this));
    }
  }
}
