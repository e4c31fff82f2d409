package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Injects UnitBuildingFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_UnitBuildingFragment extends BaseFragment {
  private boolean injected = false;

  /**
   * Package-private, so only a fragment in this package can extend this base.
   */
  Hilt_UnitBuildingFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      // Set before the injector runs, so a throwing injection is not run again on a later call.
      injected = true;
      ((UnitBuildingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectUnitBuildingFragment(UnsafeCasts.<UnitBuildingFragment>unsafeCast(this));
    }
  }
}
