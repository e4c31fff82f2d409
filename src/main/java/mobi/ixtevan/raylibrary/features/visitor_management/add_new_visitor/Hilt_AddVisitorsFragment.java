package mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseFragment;

/**
 * Injects AddVisitorsFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_AddVisitorsFragment extends RayBaseFragment {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this base.
   */
  Hilt_AddVisitorsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      injected = true;
      ((AddVisitorsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectAddVisitorsFragment(UnsafeCasts.<AddVisitorsFragment>unsafeCast(this));
    }
  }
}
