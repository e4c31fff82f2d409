package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP;

/**
 * Hilt entry point through which the component injects the fields of CoworkingFragment.
 */
public interface CoworkingFragment_GeneratedInjector {
  /**
   * The fragment's component implements this interface, so casting the component to it gives
   * access to injection.
   */
  void injectCoworkingFragment(CoworkingFragment coworkingFragment);
}
