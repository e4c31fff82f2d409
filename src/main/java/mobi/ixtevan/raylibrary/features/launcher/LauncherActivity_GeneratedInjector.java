package mobi.ixtevan.raylibrary.features.launcher;

/**
 * Injection entry point for LauncherActivity.
 */
public interface LauncherActivity_GeneratedInjector {
  /**
   * Sets the injected fields of the given activity. Hilt_LauncherActivity.inject calls it once.
   */
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
