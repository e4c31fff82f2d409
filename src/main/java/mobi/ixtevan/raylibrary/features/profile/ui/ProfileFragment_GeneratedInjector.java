/*
 * Declares the one method a component uses to inject a ProfileFragment.
 */
package mobi.ixtevan.raylibrary.features.profile.ui;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
