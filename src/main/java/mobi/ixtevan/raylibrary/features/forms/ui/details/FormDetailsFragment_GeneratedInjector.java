/*
 * Declares the call a component uses to inject a FormDetailsFragment's members.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details;

public interface FormDetailsFragment_GeneratedInjector {
  void injectFormDetailsFragment(FormDetailsFragment formDetailsFragment);
}
