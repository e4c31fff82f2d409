package mobi.ixtevan.raylibrary.features.myunits.ui;

/**
 * Lets the injection component fill in the injected fields of a MyUnitsFragment.
 */
public interface MyUnitsFragment_GeneratedInjector {
  void injectMyUnitsFragment(MyUnitsFragment myUnitsFragment);
}
