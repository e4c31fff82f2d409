package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

/**
 * The component implements this to inject LeaseMembersFragment.
 */
public interface LeaseMembersFragment_GeneratedInjector {
  void injectLeaseMembersFragment(LeaseMembersFragment leaseMembersFragment);
}
