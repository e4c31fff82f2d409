package mobi.ixtevan.raylibrary.base;

/**
 * Injection entry point for RayBaseActivity.
 */
public interface RayBaseActivity_GeneratedInjector {
  /**
   * Implemented by the activity component; Hilt_RayBaseActivity casts the component to it.
   */
  void injectRayBaseActivity(RayBaseActivity rayBaseActivity);
}
