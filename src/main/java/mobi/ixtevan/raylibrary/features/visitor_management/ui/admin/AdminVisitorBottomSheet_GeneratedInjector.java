/*
 * Declares a single method for injecting dependencies into an AdminVisitorBottomSheet instance.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.admin;

public interface AdminVisitorBottomSheet_GeneratedInjector {
  void injectAdminVisitorBottomSheet(AdminVisitorBottomSheet adminVisitorBottomSheet);
}
