package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects LeaseInvoicesFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_LeaseInvoicesFragment extends BaseFragment {
  /**
   * Set before the injector runs, so any later inject() call does nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The cast in inject() relies on
   * this being a LeaseInvoicesFragment.
   */
  Hilt_LeaseInvoicesFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((LeaseInvoicesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectLeaseInvoicesFragment(UnsafeCasts.<LeaseInvoicesFragment>unsafeCast(this));
    }
  }
}
