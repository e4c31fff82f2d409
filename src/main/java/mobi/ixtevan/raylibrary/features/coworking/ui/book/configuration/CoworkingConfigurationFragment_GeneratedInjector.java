/*
 * Declares the single hook that injects fields into a CoworkingConfigurationFragment.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration;

public interface CoworkingConfigurationFragment_GeneratedInjector {
  void injectCoworkingConfigurationFragment(CoworkingConfigurationFragment coworkingConfigurationFragment);
}
