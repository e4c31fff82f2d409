package mobi.ixtevan.raylibrary.features.visitor_management.ui;

/**
 * Hilt entry point through which the component injects the fields of VisitManagementFragment.
 */
public interface VisitManagementFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, from inject in its Hilt base.
   */
  void injectVisitManagementFragment(VisitManagementFragment visitManagementFragment);
}
