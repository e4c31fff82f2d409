package mobi.ixtevan.raylibrary.features.visitor_management.add_visit;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseFragment;

/**
 * Injects AddVisitFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_AddVisitFragment extends RayBaseFragment {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this base.
   */
  Hilt_AddVisitFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((AddVisitFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectAddVisitFragment(UnsafeCasts.<AddVisitFragment>unsafeCast(this));
    }
  }
}
