/*
 * Declares the method through which Dagger injects dependencies into a given HomeFragment.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
