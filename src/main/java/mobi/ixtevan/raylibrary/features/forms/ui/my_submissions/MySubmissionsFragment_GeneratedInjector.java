/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * MySubmissionsFragment.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

public interface MySubmissionsFragment_GeneratedInjector {
  void injectMySubmissionsFragment(MySubmissionsFragment mySubmissionsFragment);
}
