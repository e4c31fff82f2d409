package mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseFragment;

/**
 * Injects SubmittedVisitRequestFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_SubmittedVisitRequestFragment extends RayBaseFragment {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this base of
   * the submitted request screen.
   */
  Hilt_SubmittedVisitRequestFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((SubmittedVisitRequestFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectSubmittedVisitRequestFragment(UnsafeCasts.<SubmittedVisitRequestFragment>unsafeCast(this));
    }
  }
}
