package mobi.ixtevan.raylibrary.base;

/**
 * Injection entry point for BaseFragment.
 */
public interface BaseFragment_GeneratedInjector {
  /**
   * Implemented by the component. Casting it to this type injects a BaseFragment's fields.
   */
  void injectBaseFragment(BaseFragment baseFragment);
}
