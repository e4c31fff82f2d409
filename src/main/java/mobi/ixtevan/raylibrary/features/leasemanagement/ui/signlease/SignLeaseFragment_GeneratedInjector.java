package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

/**
 * The component implements this to inject SignLeaseFragment.
 */
public interface SignLeaseFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields from the component.
   */
  void injectSignLeaseFragment(SignLeaseFragment signLeaseFragment);
}
