/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * MySubmissionsActivity.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

public interface MySubmissionsActivity_GeneratedInjector {
  void injectMySubmissionsActivity(MySubmissionsActivity mySubmissionsActivity);
}
