package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

/**
 * The component implements this to inject LeaseFragment.
 */
public interface LeaseFragment_GeneratedInjector {
  /**
   * Called once by Hilt_LeaseFragment.inject with the fragment itself.
   */
  void injectLeaseFragment(LeaseFragment leaseFragment);
}
