package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects LandlordUnitsFragment once the Hilt base below it asks for injection.
 */
public abstract class Hilt_LandlordUnitsFragment extends LandlordUnitsContract.View {
  /**
   * The base is LandlordUnitsContract.View, which must declare inject() for the override below.
   */
  private boolean injected = false;

  Hilt_LandlordUnitsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run even if the base class asks again.
    if (!injected) {
      // Set before the call, so a nested inject during injection does nothing.
      injected = true;
      ((LandlordUnitsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectLandlordUnitsFragment(UnsafeCasts.<LandlordUnitsFragment>unsafeCast(this));
    }
  }
}
