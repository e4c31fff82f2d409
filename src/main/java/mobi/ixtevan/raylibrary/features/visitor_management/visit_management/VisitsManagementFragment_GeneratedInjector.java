/*
 * Declares the one method through which a VisitsManagementFragment receives its injected fields.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.visit_management;

public interface VisitsManagementFragment_GeneratedInjector {
  void injectVisitsManagementFragment(VisitsManagementFragment visitsManagementFragment);
}
