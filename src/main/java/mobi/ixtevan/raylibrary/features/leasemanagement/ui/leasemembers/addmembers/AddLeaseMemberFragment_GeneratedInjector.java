package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

/**
 * The component implements this to inject AddLeaseMemberFragment.
 */
public interface AddLeaseMemberFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields from the component.
   */
  void injectAddLeaseMemberFragment(AddLeaseMemberFragment addLeaseMemberFragment);
}
