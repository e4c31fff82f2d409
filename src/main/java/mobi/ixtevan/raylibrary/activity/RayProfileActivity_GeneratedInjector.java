package mobi.ixtevan.raylibrary.activity;

/**
 * Injection entry point for RayProfileActivity.
 */
public interface RayProfileActivity_GeneratedInjector {
  /**
   * Receives the activity instance whose dependencies are to be injected.
   */
  void injectRayProfileActivity(RayProfileActivity rayProfileActivity);
}
