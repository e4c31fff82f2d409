package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor;

/**
 * Hilt entry point through which the component injects the fields of AddVisitorFragment.
 */
public interface AddVisitorFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, from inject in its Hilt base.
   */
  void injectAddVisitorFragment(AddVisitorFragment addVisitorFragment);
}
