package mobi.ixtevan.raylibrary.features.visitor_management.ui.admin;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementFragment;

/**
 * Hilt base of AdminVisitManagementFragment: VisitManagementFragment already carries the
 * component, so this base only injects the admin screen once, on attach.
 */
public abstract class Hilt_AdminVisitManagementFragment extends VisitManagementFragment {
  private boolean injected = false;

  Hilt_AdminVisitManagementFragment() {
    super();
  }

  /**
   * Only the admin fragment's own fields are injected here; the flag, set before the call, keeps
   * it to one run per instance.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AdminVisitManagementFragment_GeneratedInjector) this.generatedComponent()).injectAdminVisitManagementFragment(UnsafeCasts.<AdminVisitManagementFragment>unsafeCast(this));
    }
  }
}
