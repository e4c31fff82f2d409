/*
 * Declares a single method for injecting dependencies into an AdminVisitDetailsFragment instance.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.admin;

public interface AdminVisitDetailsFragment_GeneratedInjector {
  void injectAdminVisitDetailsFragment(AdminVisitDetailsFragment adminVisitDetailsFragment);
}
