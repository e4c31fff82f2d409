/*
 * Declares the call a component uses to inject the members of an AdminSelectSubCategoryFragment.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin;

public interface AdminSelectSubCategoryFragment_GeneratedInjector {
  void injectAdminSelectSubCategoryFragment(
      AdminSelectSubCategoryFragment adminSelectSubCategoryFragment);
}
