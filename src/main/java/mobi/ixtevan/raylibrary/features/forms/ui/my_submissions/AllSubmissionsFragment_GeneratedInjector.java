/*
 * Declares the method a Hilt component implements to inject dependencies into an
 * AllSubmissionsFragment.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

public interface AllSubmissionsFragment_GeneratedInjector {
  void injectAllSubmissionsFragment(AllSubmissionsFragment allSubmissionsFragment);
}
