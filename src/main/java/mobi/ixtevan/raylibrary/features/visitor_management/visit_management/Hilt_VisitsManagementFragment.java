package mobi.ixtevan.raylibrary.features.visitor_management.visit_management;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.RayBaseFragment;

/**
 * Injects VisitsManagementFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_VisitsManagementFragment extends RayBaseFragment {
  private boolean injected = false;

  Hilt_VisitsManagementFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      // The casts assume this object implements GeneratedComponentManagerHolder through a base
      // class; if none does, this throws ClassCastException.
      injected = true;
      ((VisitsManagementFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectVisitsManagementFragment(UnsafeCasts.<VisitsManagementFragment>unsafeCast(this));
    }
  }
}
