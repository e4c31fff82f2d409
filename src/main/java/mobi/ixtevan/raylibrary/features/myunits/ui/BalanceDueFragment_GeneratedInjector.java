/*
 * Lets the injection component fill in the injected fields of a BalanceDueFragment.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

public interface BalanceDueFragment_GeneratedInjector {
  void injectBalanceDueFragment(BalanceDueFragment balanceDueFragment);
}
