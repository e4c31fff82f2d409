/*
 * Declares the call a component uses to inject an AdminAllSubmissionsFragment's members.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin;

public interface AdminAllSubmissionsFragment_GeneratedInjector {
  void injectAdminAllSubmissionsFragment(AdminAllSubmissionsFragment adminAllSubmissionsFragment);
}
