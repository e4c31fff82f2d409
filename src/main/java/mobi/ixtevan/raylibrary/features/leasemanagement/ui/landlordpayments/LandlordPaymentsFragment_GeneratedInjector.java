package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments;

/**
 * The component implements this to inject LandlordPaymentsFragment.
 */
public interface LandlordPaymentsFragment_GeneratedInjector {
  /**
   * Called once by Hilt_LandlordPaymentsFragment.inject with the fragment itself.
   */
  void injectLandlordPaymentsFragment(LandlordPaymentsFragment landlordPaymentsFragment);
}
