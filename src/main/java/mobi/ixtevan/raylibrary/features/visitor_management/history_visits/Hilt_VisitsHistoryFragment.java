package mobi.ixtevan.raylibrary.features.visitor_management.history_visits;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseFragment;

/**
 * Injects VisitsHistoryFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_VisitsHistoryFragment extends RayBaseFragment {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this base.
   */
  Hilt_VisitsHistoryFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((VisitsHistoryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectVisitsHistoryFragment(UnsafeCasts.<VisitsHistoryFragment>unsafeCast(this));
    }
  }
}
