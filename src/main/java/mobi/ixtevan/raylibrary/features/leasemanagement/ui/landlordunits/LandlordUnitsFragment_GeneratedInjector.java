package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits;

/**
 * The component implements this to inject LandlordUnitsFragment.
 */
public interface LandlordUnitsFragment_GeneratedInjector {
  /**
   * Called once by Hilt_LandlordUnitsFragment.inject with the fragment itself.
   */
  void injectLandlordUnitsFragment(LandlordUnitsFragment landlordUnitsFragment);
}
