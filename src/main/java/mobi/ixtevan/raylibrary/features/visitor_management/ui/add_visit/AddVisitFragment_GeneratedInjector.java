package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit;

/**
 * Hilt entry point through which the component injects the fields of AddVisitFragment.
 */
public interface AddVisitFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, from inject in its Hilt base.
   */
  void injectAddVisitFragment(AddVisitFragment addVisitFragment);
}
