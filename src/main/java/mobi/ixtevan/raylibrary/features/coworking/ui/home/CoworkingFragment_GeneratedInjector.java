/*
 * Declares one method taking a CoworkingFragment, for an injector to implement.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home;

public interface CoworkingFragment_GeneratedInjector {
  void injectCoworkingFragment(CoworkingFragment coworkingFragment);
}
