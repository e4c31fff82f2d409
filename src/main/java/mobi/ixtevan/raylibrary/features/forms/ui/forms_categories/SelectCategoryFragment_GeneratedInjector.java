/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * SelectCategoryFragment.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

public interface SelectCategoryFragment_GeneratedInjector {
  void injectSelectCategoryFragment(SelectCategoryFragment selectCategoryFragment);
}
