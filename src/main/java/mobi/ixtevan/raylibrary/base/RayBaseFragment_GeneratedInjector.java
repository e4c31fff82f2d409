package mobi.ixtevan.raylibrary.base;

/**
 * Injection entry point for RayBaseFragment.
 */
public interface RayBaseFragment_GeneratedInjector {
  /**
   * Implemented by the fragment component; Hilt_RayBaseFragment casts the component to it.
   */
  void injectRayBaseFragment(RayBaseFragment rayBaseFragment);
}
