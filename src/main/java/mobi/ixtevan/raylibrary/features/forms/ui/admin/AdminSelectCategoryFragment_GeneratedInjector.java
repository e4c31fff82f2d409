/*
 * Declares the call a component uses to inject an AdminSelectCategoryFragment's members.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin;

public interface AdminSelectCategoryFragment_GeneratedInjector {
  void injectAdminSelectCategoryFragment(AdminSelectCategoryFragment adminSelectCategoryFragment);
}
