package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord;

/**
 * The component implements this to inject LandlordFragment.
 */
public interface LandlordFragment_GeneratedInjector {
  /**
   * Called once by Hilt_LandlordFragment.inject with the fragment itself.
   */
  void injectLandlordFragment(LandlordFragment landlordFragment);
}
