package mobi.ixtevan.raylibrary.features.idCard.ui;

/**
 * Hilt entry point through which the component injects the fields of IDCardFragment.
 */
public interface IDCardFragment_GeneratedInjector {
  /**
   * The component implements this; Hilt_IDCardFragment casts its component to it.
   */
  void injectIDCardFragment(IDCardFragment iDCardFragment);
}
