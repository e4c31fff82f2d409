package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

/**
 * Hilt entry point through which the component injects the fields of PowerStateFragment.
 */
public interface PowerStateFragment_GeneratedInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectPowerStateFragment(PowerStateFragment powerStateFragment);
}
