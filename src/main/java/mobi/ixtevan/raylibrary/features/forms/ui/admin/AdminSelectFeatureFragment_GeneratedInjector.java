/*
 * Declares the call a component uses to inject an AdminSelectFeatureFragment's members.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin;

public interface AdminSelectFeatureFragment_GeneratedInjector {
  void injectAdminSelectFeatureFragment(AdminSelectFeatureFragment adminSelectFeatureFragment);
}
