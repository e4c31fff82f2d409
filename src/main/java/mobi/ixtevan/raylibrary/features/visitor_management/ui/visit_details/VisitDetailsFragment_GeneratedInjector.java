package mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details;

/**
 * Hilt entry point through which the component injects the fields of VisitDetailsFragment.
 */
public interface VisitDetailsFragment_GeneratedInjector {
  /**
   * Called from Hilt_VisitDetailsFragment.inject once the component is cast to this type.
   */
  void injectVisitDetailsFragment(VisitDetailsFragment visitDetailsFragment);
}
