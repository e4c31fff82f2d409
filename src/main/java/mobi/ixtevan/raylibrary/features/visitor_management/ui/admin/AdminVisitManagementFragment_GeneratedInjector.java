/*
 * Declares a single method for injecting dependencies into an AdminVisitManagementFragment
 * instance.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.admin;

public interface AdminVisitManagementFragment_GeneratedInjector {
  void injectAdminVisitManagementFragment(
      AdminVisitManagementFragment adminVisitManagementFragment);
}
