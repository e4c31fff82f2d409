/*
 * Declares the single method through which a component injects the dependencies of a
 * ControlCenterTabFragment.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui;

public interface ControlCenterTabFragment_GeneratedInjector {
  void injectControlCenterTabFragment(ControlCenterTabFragment controlCenterFragment);
}
