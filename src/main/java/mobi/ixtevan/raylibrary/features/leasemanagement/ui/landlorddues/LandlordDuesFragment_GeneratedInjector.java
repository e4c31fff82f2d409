package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues;

/**
 * The component implements this to inject LandlordDuesFragment.
 */
public interface LandlordDuesFragment_GeneratedInjector {
  /**
   * Called once by Hilt_LandlordDuesFragment.inject with the fragment itself.
   */
  void injectLandlordDuesFragment(LandlordDuesFragment landlordDuesFragment);
}
