package mobi.ixtevan.raylibrary.features.printers.ui;

/**
 * Hilt entry point through which the component injects the fields of PrintersFragment.
 */
public interface PrintersFragment_GeneratedInjector {
  /**
   * inject() casts the component to this type, so the component must implement it.
   */
  void injectPrintersFragment(PrintersFragment printersFragment);
}
